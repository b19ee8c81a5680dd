package com.fenvizo.letsplay.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoEditText;

import t0.a_2;
import t0.b_2;

public class MsisdnFragment_ViewBinding implements Unbinder {
  /**
   * Binds the field and both layouts by id, and routes clicks on button_ok to onButtonClick.
   * unbind leaves the fields and click listener in place.
   */
  public MsisdnFragment_ViewBinding(MsisdnFragment target, View source) {
    target.editTextMsisdn = b_2.a(b_2.b(source, R.id.edittext_msisdn, "field 'editTextMsisdn'"), R.id.edittext_msisdn,
        "field 'editTextMsisdn'", RobotoEditText.class);
    target.layoutTop = b_2.b(source, R.id.layout_top, "field 'layoutTop'");
    target.layoutBottom = b_2.b(source, R.id.layout_bottom, "field 'layoutBottom'");
    b_2.b(source, R.id.button_ok, "method 'onButtonClick'").setOnClickListener(new a_2() {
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
