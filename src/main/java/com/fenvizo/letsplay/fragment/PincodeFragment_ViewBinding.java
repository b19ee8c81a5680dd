package com.fenvizo.letsplay.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.poovam.pinedittextfield.SquarePinField;
import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoButton;
import com.fenvizo.letsplay.view.RobotoTextView;

import t0.a_2;
import t0.b_2;

public class PincodeFragment_ViewBinding implements Unbinder {
  /**
   * Binds layoutBottom without a type check. The other views are checked against their expected
   * classes.
   */
  public PincodeFragment_ViewBinding(PincodeFragment target, View source) {
    target.layoutBottom = b_2.b(source, R.id.layout_bottom, "field 'layoutBottom'");
    target.textFieldPincode = b_2.a(b_2.b(source, R.id.textfield_pincode, "field 'textFieldPincode'"),
        R.id.textfield_pincode, "field 'textFieldPincode'", SquarePinField.class);
    target.textViewCountdown = b_2.a(b_2.b(source, R.id.textview_countdown, "field 'textViewCountdown'"),
        R.id.textview_countdown, "field 'textViewCountdown'", RobotoTextView.class);
    View view;
    // One lookup per button serves both the typed field assignment and the click listener.
    view = b_2.b(source, R.id.button_resend, "field 'buttonResend' and method 'onButtonClick'");
    target.buttonResend = b_2.a(view, R.id.button_resend, "field 'buttonResend'", ImageView.class);
    // Both buttons route to onButtonClick, which switches on the view id, so these ids must match
    // its cases.
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View clicked) {
        target.onButtonClick(clicked);
      }
    });
    view = b_2.b(source, R.id.button_verify, "field 'buttonVerify' and method 'onButtonClick'");
    target.buttonVerify = b_2.a(view, R.id.button_verify, "field 'buttonVerify'", RobotoButton.class);
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View clicked) {
        target.onButtonClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
