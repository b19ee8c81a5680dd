/*
 * Connects a RedeemDialog to its views when ButterKnife.bind runs in the dialog's onCreate. It
 * casts the title, message and redeem button into the dialog's fields, looks up the body view, and
 * attaches debounced listeners to the redeem and close buttons that forward to onButtonClick. A
 * single lookup of the redeem button serves both its field and its listener. unbind clears the
 * four fields once and throws IllegalStateException if called again.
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
 * binds the redeem dialog's views and routes redeem and close clicks to onButtonClick through
 * DebouncingOnClickListener.
 */
public class RedeemDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null value to reject a second call.
   */
  private RedeemDialog target;

  public RedeemDialog_ViewBinding(RedeemDialog target, View source) {
    this.target = target;
    target.textViewTitle = Utils.castView(Utils.findRequiredView(source, R.id.textview_title, "field 'textViewTitle'"), R.id.textview_title, "field 'textViewTitle'", RobotoTextView.class);
    target.textViewMessage = Utils.castView(Utils.findRequiredView(source, R.id.textview_message, "field 'textViewMessage'"), R.id.textview_message, "field 'textViewMessage'", RobotoTextView.class);
    View view;
    // If an id is missing, findRequiredView throws with the field and method named in the message,
    // so the layout must contain every id used here.
    view = Utils.findRequiredView(source, R.id.button_redeem, "field 'buttonRedeem' and method 'onButtonClick'");
    target.buttonRedeem = Utils.castView(view, R.id.button_redeem, "field 'buttonRedeem'", RobotoButton.class);
    // The listeners read the constructor's target parameter, so they still reach the dialog after
    // unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    target.layoutDialog = Utils.findRequiredView(source, R.id.layout_dialog, "field 'layoutDialog'");
    view = Utils.findRequiredView(source, R.id.button_close, "method 'onButtonClick'");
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
    RedeemDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.textViewMessage = null;
    target.buttonRedeem = null;
    target.layoutDialog = null;
  }
}
