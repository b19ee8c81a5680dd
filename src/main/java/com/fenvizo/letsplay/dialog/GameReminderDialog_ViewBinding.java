package com.fenvizo.letsplay.dialog;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;

import viewbinding.DebouncedClickListener;
import viewbinding.ViewBindingUtils;

/**
 * Checkbox changes are forwarded directly, so every toggle updates dontShowAgain, while OK goes
 * through DebouncedClickListener.
 */
public class GameReminderDialog_ViewBinding implements Unbinder {

    public GameReminderDialog_ViewBinding(GameReminderDialog target, View source) {
        target.layoutDialog = ViewBindingUtils.findRequiredView(source, R.id.layout_dialog, "field 'layoutDialog'");
        ((CompoundButton) ViewBindingUtils.findRequiredView(source, R.id.checkbox_dont_show, "method 'onButtonChecked'")).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onButtonChecked(buttonView, isChecked);
            }
        });
        ViewBindingUtils.findRequiredView(source, R.id.button_ok, "method 'onButtonClick'").setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onButtonClick(clickedView);
            }
        });
    }
}
