/*
 * Fills GameActivity's public view fields from the inflated layout and wires its two buttons, with
 * the constructor doing every lookup at once and unbind undoing the field assignments. Each view
 * is found by id, cast to the field's declared type and assigned, so the layout must contain all
 * six ids with matching view types. The close button is never stored; it only gets a listener.
 */
package com.fenvizo.letsplay.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.NoScrollViewPager;
import com.fenvizo.letsplay.view.RobotoButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the activity's views. A missing view fails with the quoted field description. Play and
 * close both call onButtonClick through a DebouncingOnClickListener, which passes the clicked view so
 * the switch on its id can tell them apart.
 */
public class GameActivity_ViewBinding implements Unbinder {
    private GameActivity target;

    public GameActivity_ViewBinding(final GameActivity target, View source) {
        this.target = target;
        target.imageViewIcon = Utils.castView(Utils.findRequiredView(source,
                R.id.imageview_icon, "field 'imageViewIcon'"), R.id.imageview_icon,
                "field 'imageViewIcon'", ImageView.class);
        // The Play view is looked up once and used both for the field and for the click listener,
        // hence the combined description in the failure message.
        View view = Utils.findRequiredView(source,
                R.id.button_play, "field 'buttonPlay' and method 'onButtonClick'");
        target.buttonPlay = Utils.castView(view, R.id.button_play,
                "field 'buttonPlay'", RobotoButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        target.tabLayout = Utils.castView(Utils.findRequiredView(source,
                R.id.tablayout, "field 'tabLayout'"), R.id.tablayout,
                "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.castView(Utils.findRequiredView(source,
                R.id.viewpager, "field 'viewPager'"), R.id.viewpager,
                "field 'viewPager'", NoScrollViewPager.class);
        target.parent = Utils.findRequiredView(source,
                R.id.parent, "field 'parent'");
        View view2 = Utils.findRequiredView(source,
                R.id.button_close, "method 'onButtonClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target reference is cleared before the fields, so the binding holds no activity
        // afterwards; the click listeners set in the constructor stay on their views.
        GameActivity target = this.target;
        this.target = null;
        target.imageViewIcon = null;
        target.buttonPlay = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.parent = null;
    }
}
