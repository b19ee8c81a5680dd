package com.fenvizo.letsplay.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;

import t0.a_2;
import t0.b_2;

/**
 * Wires layoutDialog and forwards clicks on button_continue to the dialog's onButtonClick with the
 * clicked view.
 */
public class WinnerDialog_ViewBinding implements Unbinder {
    public WinnerDialog_ViewBinding(final WinnerDialog target, View source) {
        target.layoutDialog = b_2.b(source, R.id.layout_dialog, "field 'layoutDialog'");
        b_2.b(source, R.id.button_continue, "method 'onButtonClick'").setOnClickListener(new a_2() {
            @Override
            public void a(View view) {
                target.onButtonClick(view);
            }
        });
    }
}
