/*
 * Connects a HomeNewFragment to its view tree. The constructor finds four text views and checks
 * through castView that each is a RobotoTextView, failing if a view is missing or of another type.
 * It then attaches debounced listeners on button_battle and button_quickplay that forward to
 * onButtonClick. unbind nulls the four text fields and the target reference, and a second call
 * throws IllegalStateException.
 */
package com.fenvizo.letsplay.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeNewFragment_ViewBinding implements Unbinder {
    private HomeNewFragment target;

    public HomeNewFragment_ViewBinding(final HomeNewFragment target, View source) {
        this.target = target;
        // The description string only labels the field in the error message when the lookup or
        // cast fails.
        target.textViewDate = Utils.castView(Utils.findRequiredView(source, R.id.textview_date, "field 'textViewDate'"),
                R.id.textview_date, "field 'textViewDate'", RobotoTextView.class);
        target.textViewStartTime = Utils.castView(Utils.findRequiredView(source, R.id.textview_star_time, "field 'textViewStartTime'"),
                R.id.textview_star_time, "field 'textViewStartTime'", RobotoTextView.class);
        target.textViewEndTime = Utils.castView(Utils.findRequiredView(source, R.id.textview_end_time, "field 'textViewEndTime'"),
                R.id.textview_end_time, "field 'textViewEndTime'", RobotoTextView.class);
        target.textViewBling = Utils.castView(Utils.findRequiredView(source, R.id.textview_bling, "field 'textViewBling'"),
                R.id.textview_bling, "field 'textViewBling'", RobotoTextView.class);
        // The buttons are not stored in fields, so unbind has nothing to clear for them.
        Utils.findRequiredView(source, R.id.button_battle, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClick(view);
            }
        });
        Utils.findRequiredView(source, R.id.button_quickplay, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        HomeNewFragment target = this.target;
        // target becomes null after the first unbind, so calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewDate = null;
        target.textViewStartTime = null;
        target.textViewEndTime = null;
        target.textViewBling = null;
    }
}
