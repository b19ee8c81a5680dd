/*
 * Connects a GameReminderDialog to its view. It stores layout_dialog in layoutDialog, which
 * onCreate hides and later reveals, and hooks the checkbox and OK button to the dialog's handlers.
 * unbind may run once; it drops the dialog reference and nulls layoutDialog, so a second call
 * throws IllegalStateException.
 */
package com.fenvizo.letsplay.dialog;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Checkbox changes are forwarded directly, so every toggle updates dontShowAgain, while OK goes
 * through DebouncingOnClickListener.
 */
public class GameReminderDialog_ViewBinding implements Unbinder {

    private GameReminderDialog target;

    public GameReminderDialog_ViewBinding(GameReminderDialog target, View source) {
        this.target = target;
        // The field is typed as a plain View, so no castView step is needed.
        target.layoutDialog = Utils.findRequiredView(source, R.id.layout_dialog, "field 'layoutDialog'");
        ((CompoundButton) Utils.findRequiredView(source, R.id.checkbox_dont_show, "method 'onButtonChecked'")).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Runs on every checked-state change, including both turning the box on and
                // turning it off.
                target.onButtonChecked(buttonView, isChecked);
            }
        });
        Utils.findRequiredView(source, R.id.button_ok, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onButtonClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        GameReminderDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the reference first is what makes a second unbind fail at the check above.
        this.target = null;

        target.layoutDialog = null;
    }
}
