package com.fenvizo.letsplay.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;

import binding.ViewBindingUtils;

public class WinnerAdapter$FooterViewHolder_ViewBinding implements Unbinder {

    /**
     * Binds the LinearLayout that onBindViewHolder fills with one ResultView per footer result.
     */
    public WinnerAdapter$FooterViewHolder_ViewBinding(WinnerAdapter.FooterViewHolder target, View source) {
        target.container = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", LinearLayout.class);
    }
}
