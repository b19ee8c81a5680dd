package com.fenvizo.letsplay.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenvizo.letsplay.view.RobotoTextView;

/**
 * Holder of one leaderboard row; its binding fills the name.
 */
public class LeaderBoardAdapter$ViewHolder extends RecyclerView.ViewHolder {

    public RobotoTextView name;

    protected LeaderBoardAdapter$ViewHolder(View itemView) {
        super(itemView);
    }

}
