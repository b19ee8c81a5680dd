/*
 * Finds the required name view in a leaderboard row, casts it to RobotoTextView and sets it on the
 * holder; unbind keeps no holder and clears nothing.
 */
package com.fenvizo.letsplay.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

import butterknife.internal.Utils;

public class LeaderBoardAdapter$ViewHolder_ViewBinding implements Unbinder {

    public LeaderBoardAdapter$ViewHolder_ViewBinding(LeaderBoardAdapter$ViewHolder target, View source) {
        // Throws, naming field 'name', if the id is missing or the view is not a RobotoTextView.
        target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", RobotoTextView.class);
    }

    @Override
    public void unbind() {
    }
}
