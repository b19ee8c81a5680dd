/*
 * Sets a winners footer holder's container to the LinearLayout with that id in the footer view,
 * and keeps the holder so unbind can null the field. Unbind throws IllegalStateException when
 * called a second time.
 */
package com.fenvizo.letsplay.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;

import butterknife.internal.Utils;

public class WinnerAdapter$FooterViewHolder_ViewBinding implements Unbinder {

    private WinnerAdapter.FooterViewHolder target;

    public WinnerAdapter$FooterViewHolder_ViewBinding(WinnerAdapter.FooterViewHolder target, View source) {
        this.target = target;
        // Throws if the container is missing or is not a LinearLayout.
        target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WinnerAdapter.FooterViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
    }
}
