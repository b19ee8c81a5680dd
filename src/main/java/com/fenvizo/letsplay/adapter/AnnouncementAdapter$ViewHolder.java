package com.fenvizo.letsplay.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenvizo.letsplay.view.RobotoTextView;

/**
 * Holder of one announcement row; its binding fills the title.
 */
public class AnnouncementAdapter$ViewHolder extends RecyclerView.ViewHolder {

    public RobotoTextView title;

    protected AnnouncementAdapter$ViewHolder(View itemView) {
        super(itemView);
    }
}
