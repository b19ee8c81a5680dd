/*
 * Connects MsisdnFragment to the views of its inflated layout for one view lifetime. Fragment code
 * that touches editTextMsisdn, layoutTop or layoutBottom depends on this constructor having run.
 */
package com.fenvizo.letsplay.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MsisdnFragment_ViewBinding implements Unbinder {
  private MsisdnFragment target;

  /**
   * Binds the field and both layouts by id, and routes clicks on button_ok to onButtonClick.
   * unbind clears the fields and leaves the click listener in place.
   */
  public MsisdnFragment_ViewBinding(MsisdnFragment target, View source) {
    this.target = target;
    // castView checks that the view is a RobotoEditText, while the two layouts are stored as plain
    // Views without a type check.
    target.editTextMsisdn = Utils.castView(Utils.findRequiredView(source, R.id.edittext_msisdn, "field 'editTextMsisdn'"), R.id.edittext_msisdn,
        "field 'editTextMsisdn'", RobotoEditText.class);
    target.layoutTop = Utils.findRequiredView(source, R.id.layout_top, "field 'layoutTop'");
    target.layoutBottom = Utils.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has finished
    // dispatching, so a quick double tap reaches onButtonClick once.
    Utils.findRequiredView(source, R.id.button_ok, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MsisdnFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextMsisdn = null;
    target.layoutTop = null;
    target.layoutBottom = null;
  }
}
