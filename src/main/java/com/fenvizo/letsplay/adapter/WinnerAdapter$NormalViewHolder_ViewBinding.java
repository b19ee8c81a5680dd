/*
 * Binds a winner row holder's name, tokens, rank and score text views and its layout_others
 * container from the row's views. The first four are cast to RobotoTextView. layout_others stays a
 * plain View because only its background is set. Unbind nulls the stored holder and then all five
 * fields; a second call throws IllegalStateException.
 */
package com.fenvizo.letsplay.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

import butterknife.internal.Utils;

public class WinnerAdapter$NormalViewHolder_ViewBinding implements Unbinder {

    private WinnerAdapter.NormalViewHolder target;

    public WinnerAdapter$NormalViewHolder_ViewBinding(WinnerAdapter.NormalViewHolder target, View source) {
        this.target = target;
        target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", RobotoTextView.class);
        target.tokens = Utils.castView(Utils.findRequiredView(source, R.id.tokens, "field 'tokens'"), R.id.tokens, "field 'tokens'", RobotoTextView.class);
        target.rank = Utils.castView(Utils.findRequiredView(source, R.id.rank, "field 'rank'"), R.id.rank, "field 'rank'", RobotoTextView.class);
        target.score = Utils.castView(Utils.findRequiredView(source, R.id.score, "field 'score'"), R.id.score, "field 'score'", RobotoTextView.class);
        // Kept as a View without a cast.
        target.layout_others = Utils.findRequiredView(source, R.id.layout_others, "field 'layout_others'");
    }

    @Override
    public void unbind() {
        WinnerAdapter.NormalViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard above throws on any later call.
        this.target = null;

        target.name = null;
        target.tokens = null;
        target.rank = null;
        target.score = null;
        target.layout_others = null;
    }
}
