package com.fenvizo.letsplay.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

import t0.a_2;
import t0.b_2;

public class PopUpDialog_ViewBinding implements Unbinder {
  public PopUpDialog_ViewBinding(final PopUpDialog target, View source) {
    target.textViewMessage = b_2.a(b_2.b(source, R.id.textview_message, "field 'textViewMessage'"), R.id.textview_message, "field 'textViewMessage'", RobotoTextView.class);
    // OK and close each get a listener into onButtonClick, which treats both ids alike, so either
    // one dismisses and notifies closeListener.
    b_2.b(source, R.id.button_ok, "method 'onButtonClick'").setOnClickListener(new a_2() {
      @Override
      public void a(View view) {
        target.onButtonClick(view);
      }
    });
    b_2.b(source, R.id.button_close, "method 'onButtonClick'").setOnClickListener(new a_2() {
      @Override
      public void a(View view) {
        target.onButtonClick(view);
      }
    });
  }
}
