/*
 * Fills a market product row holder's description and tokens text views from the row's views with
 * those ids. The holder is kept until unbind, which forgets it and then nulls both fields; a
 * second unbind throws IllegalStateException.
 */
package com.fenvizo.letsplay.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

import butterknife.internal.Utils;

public class MarketAdapter$RewardRecyclerViewAdapterViewHolder_ViewBinding implements Unbinder {

    /**
     * Null after unbind; the guard in unbind relies on this.
     */
    private MarketAdapter.RewardRecyclerViewAdapterViewHolder target;

    /**
     * Both views must exist and be RobotoTextView instances, or construction throws.
     */
    public MarketAdapter$RewardRecyclerViewAdapterViewHolder_ViewBinding(MarketAdapter.RewardRecyclerViewAdapterViewHolder target, View source) {
        this.target = target;
        target.description = Utils.castView(Utils.findRequiredView(source, R.id.description, "field 'description'"), R.id.description, "field 'description'", RobotoTextView.class);
        target.tokens = Utils.castView(Utils.findRequiredView(source, R.id.tokens, "field 'tokens'"), R.id.tokens, "field 'tokens'", RobotoTextView.class);
    }

    @Override
    public void unbind() {
        MarketAdapter.RewardRecyclerViewAdapterViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.description = null;
        target.tokens = null;
    }
}
