package com.fenvizo.letsplay.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

import binding.ViewBindingUtils;

public class WinnerAdapter$HeaderViewHolder_ViewBinding implements Unbinder {

    /**
     * Binds the header image, whose background switches between the winner and winners drawables,
     * and the instruction text shown only for several results.
     */
    public WinnerAdapter$HeaderViewHolder_ViewBinding(WinnerAdapter.HeaderViewHolder target, View source) {
        target.imageview_header = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.imageview_header, "field 'imageview_header'"), R.id.imageview_header, "field 'imageview_header'", ImageView.class);
        target.textview_instruction = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textview_instruction, "field 'textview_instruction'"), R.id.textview_instruction, "field 'textview_instruction'", RobotoTextView.class);
    }
}
