/*
 * Looks up the view with id recyclerview inside the given view and stores it, cast to
 * RecyclerView, in the dialog's mRecyclerView field.
 */
package com.fenvizo.letsplay.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;

import butterknife.internal.Utils;

/**
 * Binds the dialog's recycler view.
 */
public class AnnouncementDialog_ViewBinding implements Unbinder {

    public AnnouncementDialog_ViewBinding(AnnouncementDialog target, View view) {
        // The description string is what Butter Knife's helpers put into the error they raise when
        // the view is missing or has the wrong type.
        target.mRecyclerView = Utils.castView(Utils.findRequiredView(view, R.id.recyclerview, "field 'mRecyclerView'"), R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
