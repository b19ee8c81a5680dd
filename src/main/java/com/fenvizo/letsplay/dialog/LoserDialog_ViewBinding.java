package com.fenvizo.letsplay.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;

import t0.a_2;
import t0.b_2;

public class LoserDialog_ViewBinding implements Unbinder {
  /**
   * Binds layoutDialog and routes the continue button to onButtonClick.
   */
  public LoserDialog_ViewBinding(final LoserDialog target, View source) {
    target.layoutDialog = b_2.b(source, R.id.layout_dialog, "field 'layoutDialog'");
    b_2.b(source, R.id.button_continue, "method 'onButtonClick'").setOnClickListener(new a_2() {
      @Override
      public void a(View view) {
        target.onButtonClick(view);
      }
    });
  }
}
