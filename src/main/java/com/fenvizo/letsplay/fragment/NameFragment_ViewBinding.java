/*
 * Connects NameFragment's nickname field to its view and sends clicks on both the OK and cancel
 * buttons to the same onButtonClick, which tells them apart by view id. unbind releases the
 * fragment and clears the field. No button fields are kept, and the click listeners stay on the
 * views.
 */
package com.fenvizo.letsplay.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NameFragment_ViewBinding implements Unbinder {
  private NameFragment target;

  public NameFragment_ViewBinding(NameFragment target, View source) {
    this.target = target;
    // castView checks that the view is a RobotoEditText before it is stored.
    target.editTextNickname = Utils.castView(Utils.findRequiredView(source, R.id.edittext_nickname, "field 'editTextNickname'"),
        R.id.edittext_nickname, "field 'editTextNickname'", RobotoEditText.class);
    Utils.findRequiredView(source, R.id.button_ok, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonClick(clicked);
      }
    });
    // The id butto_cancel must match both the layout and the case in NameFragment.onButtonClick,
    // or the lookup here fails.
    Utils.findRequiredView(source, R.id.butto_cancel, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NameFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextNickname = null;
  }
}
