/*
 * Connects a RedeemConfirmDialog to its inflated views. ButterKnife.bind in the dialog's onCreate
 * builds this object from the dialog and its decor view. The constructor looks up the title,
 * mobile-number and body views, casts them into the dialog's public fields, and sets debounced
 * click listeners on the close and OK buttons that call onButtonClick. unbind nulls those fields
 * once; a second call throws IllegalStateException.
 */
package com.fenvizo.letsplay.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RedeemConfirmDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog until unbind runs. unbind treats a null value here as a repeated call.
   */
  private RedeemConfirmDialog target;

  public RedeemConfirmDialog_ViewBinding(RedeemConfirmDialog target, View source) {
    this.target = target;
    target.textViewTitle = Utils.castView(Utils.findRequiredView(source, R.id.textview_title, "field 'textViewTitle'"), R.id.textview_title, "field 'textViewTitle'", RobotoTextView.class);
    target.textViewMobileNumber = Utils.castView(Utils.findRequiredView(source, R.id.textview_mobile_number, "field 'textViewMobileNumber'"), R.id.textview_mobile_number, "field 'textViewMobileNumber'", RobotoTextView.class);
    target.layoutDialog = Utils.findRequiredView(source, R.id.layout_dialog, "field 'layoutDialog'");
    View view;
    view = Utils.findRequiredView(source, R.id.button_close, "method 'onButtonClick'");
    // clicks arrive through DebouncingOnClickListener's doClick rather than a plain click
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener reads the constructor's target parameter, not the field, so it keeps
        // calling the dialog even after unbind.
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_ok, "method 'onButtonClick'");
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
    RedeemConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.textViewMobileNumber = null;
    target.layoutDialog = null;
  }
}
