package com.fenvizo.letsplay.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoEditText;

import t0.a_2;
import t0.b_2;

public class NameFragment_ViewBinding implements Unbinder {
  /**
   * button_ok and butto_cancel both route to onButtonClick, which tells them apart by view id.
   * These ids must therefore match its switch cases.
   */
  public NameFragment_ViewBinding(NameFragment target, View source) {
    target.editTextNickname = b_2.a(b_2.b(source, R.id.edittext_nickname, "field 'editTextNickname'"),
        R.id.edittext_nickname, "field 'editTextNickname'", RobotoEditText.class);
    b_2.b(source, R.id.button_ok, "method 'onButtonClick'").setOnClickListener(new a_2() {
      @Override
      public void a(View clicked) {
        target.onButtonClick(clicked);
      }
    });
    b_2.b(source, R.id.butto_cancel, "method 'onButtonClick'").setOnClickListener(new a_2() {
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
