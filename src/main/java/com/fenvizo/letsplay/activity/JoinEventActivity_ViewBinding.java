package com.fenvizo.letsplay.activity;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

import binding.DebouncedClickListener;
import binding.ViewBindingUtils;

/**
 * Wires JoinEventActivity's four text views and both buttons. Every id must exist in the layout
 * passed in. Neither button is kept as a field; both are bound only to route clicks to
 * onButtonClick, which tells them apart by view id.
 */
public class JoinEventActivity_ViewBinding implements Unbinder {
  public JoinEventActivity_ViewBinding(final JoinEventActivity target, View view) {
    target.textViewPrize = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findRequiredView(view, R.id.textview_prize, "field 'textViewPrize'"), R.id.textview_prize, "field 'textViewPrize'", RobotoTextView.class);
    target.textViewTimer = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findRequiredView(view, R.id.textview_timer, "field 'textViewTimer'"), R.id.textview_timer, "field 'textViewTimer'", RobotoTextView.class);
    target.textViewHighScore = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findRequiredView(view, R.id.textview_high_score, "field 'textViewHighScore'"), R.id.textview_high_score, "field 'textViewHighScore'", RobotoTextView.class);
    target.textViewConnectedUsers = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findRequiredView(view, R.id.textview_connected_users, "field 'textViewConnectedUsers'"), R.id.textview_connected_users, "field 'textViewConnectedUsers'", RobotoTextView.class);
    View buttonClick = ViewBindingUtils.findRequiredView(view, R.id.button_play, "method 'onButtonClick'");
    buttonClick.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
    View buttonClick2 = ViewBindingUtils.findRequiredView(view, R.id.button_close, "method 'onButtonClick'");
    buttonClick2.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
  }
}
