package com.fenvizo.letsplay.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoButton;
import com.fenvizo.letsplay.view.RobotoTextView;

import bindings.DebouncedClickListener;
import bindings.ViewBindingUtils;

/**
 * binds the redeem dialog's views and routes redeem and close clicks to onButtonClick through
 * DebouncedClickListener.
 */
public class RedeemDialog_ViewBinding implements Unbinder {
  public RedeemDialog_ViewBinding(RedeemDialog target, View source) {
    target.textViewTitle = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textview_title, "field 'textViewTitle'"), R.id.textview_title, "field 'textViewTitle'", RobotoTextView.class);
    target.textViewMessage = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textview_message, "field 'textViewMessage'"), R.id.textview_message, "field 'textViewMessage'", RobotoTextView.class);
    View view;
    // one lookup serves both the buttonRedeem field and its click handler, so this id must be a
    // RobotoButton.
    view = ViewBindingUtils.findRequiredView(source, R.id.button_redeem, "field 'buttonRedeem' and method 'onButtonClick'");
    target.buttonRedeem = ViewBindingUtils.castView(view, R.id.button_redeem, "field 'buttonRedeem'", RobotoButton.class);
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onButtonClick(v);
      }
    });
    target.layoutDialog = ViewBindingUtils.findRequiredView(source, R.id.layout_dialog, "field 'layoutDialog'");
    view = ViewBindingUtils.findRequiredView(source, R.id.button_close, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onButtonClick(v);
      }
    });
  }

  /**
   * empty: fields and click listeners stay set after unbind.
   */
  @Override
  public void unbind() {
  }
}
