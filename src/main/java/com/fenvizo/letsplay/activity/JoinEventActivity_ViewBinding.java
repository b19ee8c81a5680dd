package com.fenvizo.letsplay.activity;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Assigns JoinEventActivity's four text views from the given view and routes clicks on button_play
 * and button_close to onButtonClick. unbind clears the four text view fields.
 */
public class JoinEventActivity_ViewBinding implements Unbinder {
  private JoinEventActivity target;

  public JoinEventActivity_ViewBinding(final JoinEventActivity target, View view) {
    this.target = target;
    // Each lookup throws if the id is missing or has the wrong view type, so the layout must
    // contain all four text views.
    target.textViewPrize = Utils.castView(Utils.findRequiredView(view, R.id.textview_prize, "field 'textViewPrize'"), R.id.textview_prize, "field 'textViewPrize'", RobotoTextView.class);
    target.textViewTimer = Utils.castView(Utils.findRequiredView(view, R.id.textview_timer, "field 'textViewTimer'"), R.id.textview_timer, "field 'textViewTimer'", RobotoTextView.class);
    target.textViewHighScore = Utils.castView(Utils.findRequiredView(view, R.id.textview_high_score, "field 'textViewHighScore'"), R.id.textview_high_score, "field 'textViewHighScore'", RobotoTextView.class);
    target.textViewConnectedUsers = Utils.castView(Utils.findRequiredView(view, R.id.textview_connected_users, "field 'textViewConnectedUsers'"), R.id.textview_connected_users, "field 'textViewConnectedUsers'", RobotoTextView.class);
    // button_play has no field on this activity; it is bound only for clicks, and like
    // button_close it goes through a debouncing listener that drops rapid repeat taps.
    View buttonClick = Utils.findRequiredView(view, R.id.button_play, "method 'onButtonClick'");
    buttonClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
    View buttonClick2 = Utils.findRequiredView(view, R.id.button_close, "method 'onButtonClick'");
    buttonClick2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Clears this.target first, then the four text view fields; the click listeners set in the
    // constructor stay on their views.
    JoinEventActivity target = this.target;
    this.target = null;
    target.textViewPrize = null;
    target.textViewTimer = null;
    target.textViewHighScore = null;
    target.textViewConnectedUsers = null;
  }
}
