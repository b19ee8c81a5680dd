package com.fenvizo.letsplay.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

import t0.a_2;
import t0.b_2;

/**
 * textViewStartTime is read from R.id.textview_star_time, spelled as shown. Renaming that id means
 * changing both arguments.
 */
public class HomeNewFragment_ViewBinding implements Unbinder {
    public HomeNewFragment_ViewBinding(final HomeNewFragment target, View source) {
        target.textViewDate = b_2.a(b_2.b(source, R.id.textview_date, "field 'textViewDate'"),
                R.id.textview_date, "field 'textViewDate'", RobotoTextView.class);
        target.textViewStartTime = b_2.a(b_2.b(source, R.id.textview_star_time, "field 'textViewStartTime'"),
                R.id.textview_star_time, "field 'textViewStartTime'", RobotoTextView.class);
        target.textViewEndTime = b_2.a(b_2.b(source, R.id.textview_end_time, "field 'textViewEndTime'"),
                R.id.textview_end_time, "field 'textViewEndTime'", RobotoTextView.class);
        target.textViewBling = b_2.a(b_2.b(source, R.id.textview_bling, "field 'textViewBling'"),
                R.id.textview_bling, "field 'textViewBling'", RobotoTextView.class);
        // Both buttons call the same onButtonClick, which switches on view id. These ids must
        // match the @OnClick list in HomeNewFragment.
        b_2.b(source, R.id.button_battle, "method 'onButtonClick'").setOnClickListener(new a_2() {
            @Override
            public void a(View view) {
                target.onButtonClick(view);
            }
        });
        b_2.b(source, R.id.button_quickplay, "method 'onButtonClick'").setOnClickListener(new a_2() {
            @Override
            public void a(View view) {
                target.onButtonClick(view);
            }
        });
    }
}
