package com.fenvizo.letsplay.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoEditText;

import bindings.DebouncedClickListener;
import bindings.ViewBindingUtils;

/**
 * binds the code field and routes submit (button_neutral) and close clicks to onButtonClick
 * through DebouncedClickListener.
 */
public class ReferralDialog_ViewBinding implements Unbinder {
  public ReferralDialog_ViewBinding(ReferralDialog target, View source) {
    target.layoutDialog = ViewBindingUtils.findRequiredView(source, R.id.layout_dialog, "field 'layoutDialog'");
    target.editTextReferralCode = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.edittext_referral_code, "field 'editTextReferralCode'"), R.id.edittext_referral_code, "field 'editTextReferralCode'", RobotoEditText.class);
    View view;
    view = ViewBindingUtils.findRequiredView(source, R.id.button_neutral, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.button_close, "method 'onButtonClick'");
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
