/*
 * Connects a SubscribeDialog to its message text and subscribe button during ButterKnife.bind in
 * onCreate, and sets debounced listeners on subscribe and cancel that forward to onButtonClick.
 * The subscribe button is looked up once for both its field and its listener, while cancel gets
 * only a listener. unbind nulls the two fields once and throws IllegalStateException if called
 * again.
 */
package com.fenvizo.letsplay.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoButton;
import com.fenvizo.letsplay.view.RobotoTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * binds the message and subscribe views and routes subscribe and cancel clicks to onButtonClick
 * through DebouncingOnClickListener.
 */
public class SubscribeDialog_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, so a second unbind throws.
   */
  private SubscribeDialog target;

  public SubscribeDialog_ViewBinding(SubscribeDialog target, View source) {
    this.target = target;
    target.textViewMessage = Utils.castView(Utils.findRequiredView(source, R.id.textview_message, "field 'textViewMessage'"), R.id.textview_message, "field 'textViewMessage'", RobotoTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_subscribe, "field 'buttonSubscribe' and method 'onButtonClick'");
    target.buttonSubscribe = Utils.castView(view, R.id.button_subscribe, "field 'buttonSubscribe'", RobotoButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onButtonClick'");
    // Uses the constructor's target parameter, so taps still forward to the dialog after unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
  }

  /**
   * clears the bound fields; the click listeners stay set.
   */
  @Override
  public void unbind() {
    SubscribeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewMessage = null;
    target.buttonSubscribe = null;
  }
}
