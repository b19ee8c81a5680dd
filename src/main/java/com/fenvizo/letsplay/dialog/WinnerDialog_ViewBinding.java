/*
 * Connects a WinnerDialog to its view tree with ButterKnife. The constructor stores layout_dialog
 * in the target's layoutDialog field and sends debounced clicks on button_continue to
 * onButtonClick. unbind clears that field and drops the target.
 */
package com.fenvizo.letsplay.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WinnerDialog_ViewBinding implements Unbinder {
    private WinnerDialog target;

    public WinnerDialog_ViewBinding(final WinnerDialog target, View source) {
        this.target = target;
        target.layoutDialog = Utils.findRequiredView(source, R.id.layout_dialog, "field 'layoutDialog'");
        Utils.findRequiredView(source, R.id.button_continue, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        WinnerDialog target = this.target;
        // target is set to null on the first unbind, so a second call throws instead of clearing
        // the field again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutDialog = null;
    }
}
