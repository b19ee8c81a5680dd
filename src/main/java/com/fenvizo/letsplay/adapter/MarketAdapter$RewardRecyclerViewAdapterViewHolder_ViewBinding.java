package com.fenvizo.letsplay.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

import binding.ViewBindingUtils;

public class MarketAdapter$RewardRecyclerViewAdapterViewHolder_ViewBinding implements Unbinder {

    /**
     * Binds the product description and token text views, and both must be RobotoTextView in the
     * row layout.
     */
    public MarketAdapter$RewardRecyclerViewAdapterViewHolder_ViewBinding(MarketAdapter.RewardRecyclerViewAdapterViewHolder target, View source) {
        target.description = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.description, "field 'description'"), R.id.description, "field 'description'", RobotoTextView.class);
        target.tokens = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.tokens, "field 'tokens'"), R.id.tokens, "field 'tokens'", RobotoTextView.class);
    }
}
