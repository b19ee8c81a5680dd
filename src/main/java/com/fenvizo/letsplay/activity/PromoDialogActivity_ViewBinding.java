/*
 * Butter Knife binding for PromoDialogActivity. It looks up four views under the given root,
 * writes them into the activity's fields and attaches click listeners to four buttons, each of
 * which calls onButtonClick. Lookups throw if an id is missing or a view has the wrong type.
 * unbind clears only the fields; the listeners stay on their views and keep the activity they
 * captured.
 */
package com.fenvizo.letsplay.activity;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.NoScrollViewPager;
import com.fenvizo.letsplay.view.RobotoTextView;

import me.relex.circleindicator.CircleIndicator;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PromoDialogActivity_ViewBinding implements Unbinder {
    private PromoDialogActivity target;

    public PromoDialogActivity_ViewBinding(final PromoDialogActivity promoDialogActivity, View view) {
        this.target = promoDialogActivity;
        promoDialogActivity.mViewPager = Utils.castView(Utils.findRequiredView(view, R.id.viewpager, "field 'mViewPager'"), R.id.viewpager, "field 'mViewPager'", NoScrollViewPager.class);
        promoDialogActivity.mIndicator = Utils.castView(Utils.findRequiredView(view, R.id.indicator, "field 'mIndicator'"), R.id.indicator, "field 'mIndicator'", CircleIndicator.class);
        promoDialogActivity.textViewPeriod = Utils.castView(Utils.findRequiredView(view, R.id.textview_period, "field 'textViewPeriod'"), R.id.textview_period, "field 'textViewPeriod'", RobotoTextView.class);
        // The register button is both a bound field and a click target, so one lookup serves both.
        View button = Utils.findRequiredView(view, R.id.button_register_now, "field 'buttonRegisterNow' and method 'onButtonClick'");
        promoDialogActivity.buttonRegisterNow = Utils.castView(button, R.id.button_register_now, "field 'buttonRegisterNow'", RobotoTextView.class);
        // DebouncingOnClickListener drops clicks that arrive before the main thread has run the
        // re-enable it posts after a click, so a double tap calls onButtonClick once.
        button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                promoDialogActivity.onButtonClick(view);
            }
        });
        // The details, close and ok buttons have no fields and are looked up only to attach
        // listeners. Each listener passes the clicked view, so onButtonClick can switch on its id.
        Utils.findRequiredView(view, R.id.button_details, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                promoDialogActivity.onButtonClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.button_close, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                promoDialogActivity.onButtonClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.button_ok, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                promoDialogActivity.onButtonClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        PromoDialogActivity target = this.target;
        this.target = null;
        target.mViewPager = null;
        target.mIndicator = null;
        target.textViewPeriod = null;
        target.buttonRegisterNow = null;
    }
}
