package com.fenvizo.letsplay.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

import t0.a_2;
import t0.b_2;

public class NotifyDialog_ViewBinding implements Unbinder {
  public NotifyDialog_ViewBinding(final NotifyDialog target, View source) {
    target.textViewMessage = b_2.a(b_2.b(source, R.id.textview_message, "field 'textViewMessage'"), R.id.textview_message, "field 'textViewMessage'", RobotoTextView.class);
    // Both buttons route to the same onButtonClick, which switches on the view id; a button id
    // added here also needs a case there.
    b_2.b(source, R.id.button_proceed, "method 'onButtonClick'").setOnClickListener(new a_2() {
      @Override
      public void a(View view) {
        target.onButtonClick(view);
      }
    });
    b_2.b(source, R.id.button_switch, "method 'onButtonClick'").setOnClickListener(new a_2() {
      @Override
      public void a(View view) {
        target.onButtonClick(view);
      }
    });
  }
}
