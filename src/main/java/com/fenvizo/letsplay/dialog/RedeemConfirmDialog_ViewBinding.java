package com.fenvizo.letsplay.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

import bindings.DebouncedClickListener;
import bindings.ViewBindingUtils;

/**
 * binds the dialog's views and sends close and OK clicks to onButtonClick, which tells them apart
 * by view id.
 */
public class RedeemConfirmDialog_ViewBinding implements Unbinder {
  public RedeemConfirmDialog_ViewBinding(RedeemConfirmDialog target, View source) {
    target.textViewTitle = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textview_title, "field 'textViewTitle'"), R.id.textview_title, "field 'textViewTitle'", RobotoTextView.class);
    target.textViewMobileNumber = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textview_mobile_number, "field 'textViewMobileNumber'"), R.id.textview_mobile_number, "field 'textViewMobileNumber'", RobotoTextView.class);
    target.layoutDialog = ViewBindingUtils.findRequiredView(source, R.id.layout_dialog, "field 'layoutDialog'");
    View view;
    view = ViewBindingUtils.findRequiredView(source, R.id.button_close, "method 'onButtonClick'");
    // clicks arrive through DebouncedClickListener's onDebouncedClick rather than a plain click
    // listener.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.button_ok, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onButtonClick(v);
      }
    });
  }

  /**
   * nothing is released here; the bound fields keep their views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
