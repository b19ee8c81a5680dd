/*
 * Fills a winners header holder's header image and instruction text from the header view's
 * matching ids. The holder is kept until unbind. Unbind first marks the binding as cleared by
 * nulling the stored holder and then nulls both fields, so a repeated unbind throws
 * IllegalStateException.
 */
package com.fenvizo.letsplay.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

import butterknife.internal.Utils;

public class WinnerAdapter$HeaderViewHolder_ViewBinding implements Unbinder {

    private WinnerAdapter.HeaderViewHolder target;

    public WinnerAdapter$HeaderViewHolder_ViewBinding(WinnerAdapter.HeaderViewHolder target, View source) {
        this.target = target;
        // findRequiredView throws when the id is absent, and castView throws when the view is not
        // an ImageView.
        target.imageview_header = Utils.castView(Utils.findRequiredView(source, R.id.imageview_header, "field 'imageview_header'"), R.id.imageview_header, "field 'imageview_header'", ImageView.class);
        // The same check applies to the instruction text, which must be a RobotoTextView.
        target.textview_instruction = Utils.castView(Utils.findRequiredView(source, R.id.textview_instruction, "field 'textview_instruction'"), R.id.textview_instruction, "field 'textview_instruction'", RobotoTextView.class);
    }

    @Override
    public void unbind() {
        WinnerAdapter.HeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageview_header = null;
        target.textview_instruction = null;
    }
}
