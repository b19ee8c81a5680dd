/*
 * Butter Knife binding for MobilePinNameActivity. The constructor finds the pager and parent views
 * under the given root and writes them into the activity's fields, throwing if an id is missing or
 * the pager has the wrong type. unbind clears the target reference and both fields.
 */
package com.fenvizo.letsplay.activity;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.NoScrollViewPager;

import butterknife.internal.Utils;

public class MobilePinNameActivity_ViewBinding implements Unbinder {
    private MobilePinNameActivity target;

    public MobilePinNameActivity_ViewBinding(MobilePinNameActivity activity, View view) {
        this.target = activity;
        activity.mViewPager = Utils.castView(Utils.findRequiredView(view, R.id.viewpager, "field 'mViewPager'"), R.id.viewpager, "field 'mViewPager'", NoScrollViewPager.class);
        activity.parent = Utils.findRequiredView(view, R.id.parent, "field 'parent'");
    }

    @Override
    public void unbind() {
        MobilePinNameActivity target = this.target;
        this.target = null;
        target.mViewPager = null;
        target.parent = null;
    }
}
