package com.fenvizo.letsplay.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * Holder that declares no view fields and passes no item view to its superclass.
 */
public class AnnouncementAdapter$ViewHolder extends RecyclerView.ViewHolder {

    protected AnnouncementAdapter$ViewHolder() {
        super(null);
    }
}
