package com.fenvizo.letsplay.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoButton;
import com.fenvizo.letsplay.view.RobotoTextView;

import bindings.DebouncedClickListener;
import bindings.ViewBindingUtils;

/**
 * binds the message and subscribe views and routes subscribe and cancel clicks to onButtonClick
 * through DebouncedClickListener.
 */
public class SubscribeDialog_ViewBinding implements Unbinder {
  public SubscribeDialog_ViewBinding(SubscribeDialog target, View source) {
    target.textViewMessage = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textview_message, "field 'textViewMessage'"), R.id.textview_message, "field 'textViewMessage'", RobotoTextView.class);
    View view;
    // one lookup serves both the buttonSubscribe field and its click handler, so this id must be a
    // RobotoButton.
    view = ViewBindingUtils.findRequiredView(source, R.id.button_subscribe, "field 'buttonSubscribe' and method 'onButtonClick'");
    target.buttonSubscribe = ViewBindingUtils.castView(view, R.id.button_subscribe, "field 'buttonSubscribe'", RobotoButton.class);
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.button_cancel, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onButtonClick(v);
      }
    });
  }

  /**
   * empty: fields and listeners stay set after unbind.
   */
  @Override
  public void unbind() {
  }
}
