package com.fenvizo.letsplay.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

import t0.a_2;
import t0.b_2;

public class MaintenanceDialog_ViewBinding implements Unbinder {
  public MaintenanceDialog_ViewBinding(final MaintenanceDialog target, View source) {
    target.layoutDialog = b_2.b(source, R.id.layout_dialog, "field 'layoutDialog'");
    target.textViewMessage = b_2.a(b_2.b(source, R.id.textview_message, "field 'textViewMessage'"), R.id.textview_message, "field 'textViewMessage'", RobotoTextView.class);
    // The clicked view is dropped because onButtonClick takes no arguments.
    b_2.b(source, R.id.button_neutral, "method 'onButtonClick'").setOnClickListener(new a_2() {
      @Override
      public void a(View view) {
        target.onButtonClick();
      }
    });
  }
}
