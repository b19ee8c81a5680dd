/*
 * Connects a ReferralDialog to its body view and code field when ButterKnife.bind runs in
 * onCreate, and sets debounced listeners on the submit and close buttons that call onButtonClick.
 * The field is cast to RobotoEditText, so binding throws if the layout has a different view type
 * at that id. unbind nulls both fields once; a second call throws IllegalStateException.
 */
package com.fenvizo.letsplay.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * binds the code field and routes submit (button_neutral) and close clicks to onButtonClick
 * through DebouncingOnClickListener.
 */
public class ReferralDialog_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private ReferralDialog target;

  public ReferralDialog_ViewBinding(ReferralDialog target, View source) {
    this.target = target;
    target.layoutDialog = Utils.findRequiredView(source, R.id.layout_dialog, "field 'layoutDialog'");
    target.editTextReferralCode = Utils.castView(Utils.findRequiredView(source, R.id.edittext_referral_code, "field 'editTextReferralCode'"), R.id.edittext_referral_code, "field 'editTextReferralCode'", RobotoEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_neutral, "method 'onButtonClick'");
    // The listener holds the constructor parameter, so taps still reach the dialog after unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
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
    ReferralDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutDialog = null;
    target.editTextReferralCode = null;
  }
}
