package com.fenvizo.letsplay.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

import binding.ViewBindingUtils;

public class WinnerAdapter$NormalViewHolder_ViewBinding implements Unbinder {

    /**
     * Binds the four text views of a winner row. layout_others is kept as a plain View because
     * only its background resource is changed, alternating by result index.
     */
    public WinnerAdapter$NormalViewHolder_ViewBinding(WinnerAdapter.NormalViewHolder target, View source) {
        target.name = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", RobotoTextView.class);
        target.tokens = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.tokens, "field 'tokens'"), R.id.tokens, "field 'tokens'", RobotoTextView.class);
        target.rank = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.rank, "field 'rank'"), R.id.rank, "field 'rank'", RobotoTextView.class);
        target.score = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.score, "field 'score'"), R.id.score, "field 'score'", RobotoTextView.class);
        target.layout_others = ViewBindingUtils.findRequiredView(source, R.id.layout_others, "field 'layout_others'");
    }
}
