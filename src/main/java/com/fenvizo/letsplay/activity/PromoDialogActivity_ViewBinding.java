package com.fenvizo.letsplay.activity;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.NoScrollViewPager;
import com.fenvizo.letsplay.view.RobotoTextView;

import me.relex.circleindicator.CircleIndicator;

import t0.a_2;
import t0.b_2;

/**
 * Assigns the three bound fields and routes clicks on register now, details, close and ok to
 * onButtonClick. Each id must exist in the given view.
 */
public class PromoDialogActivity_ViewBinding implements Unbinder {
    public PromoDialogActivity_ViewBinding(final PromoDialogActivity promoDialogActivity, View view) {
        promoDialogActivity.mViewPager = b_2.a(b_2.b(view, R.id.viewpager, "field 'mViewPager'"), R.id.viewpager, "field 'mViewPager'", NoScrollViewPager.class);
        promoDialogActivity.mIndicator = b_2.a(b_2.b(view, R.id.indicator, "field 'mIndicator'"), R.id.indicator, "field 'mIndicator'", CircleIndicator.class);
        promoDialogActivity.textViewPeriod = b_2.a(b_2.b(view, R.id.textview_period, "field 'textViewPeriod'"), R.id.textview_period, "field 'textViewPeriod'", RobotoTextView.class);
        // Register now is both a bound field and a click target, so one lookup serves both.
        View button = b_2.b(view, R.id.button_register_now, "field 'buttonRegisterNow' and method 'onButtonClick'");
        promoDialogActivity.buttonRegisterNow = b_2.a(button, R.id.button_register_now, "field 'buttonRegisterNow'", RobotoTextView.class);
        button.setOnClickListener(new a_2() {
            @Override
            public void a(View view) {
                promoDialogActivity.onButtonClick(view);
            }
        });
        // The details, close and ok views are looked up only to attach listeners. They are not
        // stored in fields.
        b_2.b(view, R.id.button_details, "method 'onButtonClick'").setOnClickListener(new a_2() {
            @Override
            public void a(View view) {
                promoDialogActivity.onButtonClick(view);
            }
        });
        b_2.b(view, R.id.button_close, "method 'onButtonClick'").setOnClickListener(new a_2() {
            @Override
            public void a(View view) {
                promoDialogActivity.onButtonClick(view);
            }
        });
        b_2.b(view, R.id.button_ok, "method 'onButtonClick'").setOnClickListener(new a_2() {
            @Override
            public void a(View view) {
                promoDialogActivity.onButtonClick(view);
            }
        });
    }
}
