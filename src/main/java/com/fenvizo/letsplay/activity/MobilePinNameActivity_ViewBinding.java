package com.fenvizo.letsplay.activity;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.NoScrollViewPager;

import t0.b_2;

public class MobilePinNameActivity_ViewBinding implements Unbinder {
    public MobilePinNameActivity_ViewBinding(MobilePinNameActivity activity, View view) {
        activity.mViewPager = b_2.a(b_2.b(view, R.id.viewpager, "field 'mViewPager'"), R.id.viewpager, "field 'mViewPager'", NoScrollViewPager.class);
        activity.parent = b_2.b(view, R.id.parent, "field 'parent'");
    }
}
