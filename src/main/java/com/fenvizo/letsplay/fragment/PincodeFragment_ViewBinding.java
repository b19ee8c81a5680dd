/*
 * Connects PincodeFragment's five view fields to the inflated layout and sends clicks on the
 * resend and verify buttons to onButtonClick. Each field is looked up by id, and all but
 * layoutBottom are type-checked with castView. The resend and verify buttons each use one lookup
 * both for the field and for the click listener. unbind clears all five fields once and throws if
 * called again, while the click listeners stay on the views.
 */
package com.fenvizo.letsplay.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.poovam.pinedittextfield.SquarePinField;
import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoButton;
import com.fenvizo.letsplay.view.RobotoTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PincodeFragment_ViewBinding implements Unbinder {
  private PincodeFragment target;

  public PincodeFragment_ViewBinding(PincodeFragment target, View source) {
    this.target = target;
    target.layoutBottom = Utils.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    target.textFieldPincode = Utils.castView(Utils.findRequiredView(source, R.id.textfield_pincode, "field 'textFieldPincode'"),
        R.id.textfield_pincode, "field 'textFieldPincode'", SquarePinField.class);
    target.textViewCountdown = Utils.castView(Utils.findRequiredView(source, R.id.textview_countdown, "field 'textViewCountdown'"),
        R.id.textview_countdown, "field 'textViewCountdown'", RobotoTextView.class);
    // One variable is reused so that each button's single lookup serves both its field and its
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.button_resend, "field 'buttonResend' and method 'onButtonClick'");
    target.buttonResend = Utils.castView(view, R.id.button_resend, "field 'buttonResend'", ImageView.class);
    // Debounced, so a second tap that arrives before the first has finished dispatching is
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_verify, "field 'buttonVerify' and method 'onButtonClick'");
    target.buttonVerify = Utils.castView(view, R.id.button_verify, "field 'buttonVerify'", RobotoButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PincodeFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBottom = null;
    target.textFieldPincode = null;
    target.textViewCountdown = null;
    target.buttonResend = null;
    target.buttonVerify = null;
  }
}
