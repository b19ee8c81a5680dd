/*
 * Wires BeforeEventActivity's three text fields and its close button to views under the given
 * root, as ButterKnife.bind invokes it. Each view is looked up as required, so a missing or
 * wrongly typed id fails at bind time. unbind clears the fields and drops the activity reference.
 */
package com.fenvizo.letsplay.activity;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BeforeEventActivity_ViewBinding implements Unbinder {
  private BeforeEventActivity target;

  public BeforeEventActivity_ViewBinding(BeforeEventActivity target, View source) {
    this.target = target;
    target.textViewInstruction = Utils.castView(Utils.findRequiredView(source, R.id.textview_instruction, "field 'textViewInstruction'"), R.id.textview_instruction, "field 'textViewInstruction'", RobotoTextView.class);
    target.textViewPrize = Utils.castView(Utils.findRequiredView(source, R.id.textview_prize, "field 'textViewPrize'"), R.id.textview_prize, "field 'textViewPrize'", RobotoTextView.class);
    target.textViewTimer = Utils.castView(Utils.findRequiredView(source, R.id.textview_timer, "field 'textViewTimer'"), R.id.textview_timer, "field 'textViewTimer'", RobotoTextView.class);
    // The debouncing listener drops rapid repeat clicks and passes the clicked view to
    // onButtonClick, which switches on its id.
    Utils.findRequiredView(source, R.id.button_close, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BeforeEventActivity target = this.target;
    // After this the binding holds no target, so unbind is meant to be called once.
    this.target = null;
    target.textViewInstruction = null;
    target.textViewPrize = null;
    target.textViewTimer = null;
  }
}
