package com.fenvizo.letsplay.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;

import butterknife.internal.Utils;

/**
 * Looks up the recycler view before throwing; the looked-up view is never assigned to the target.
 */
public class AnnouncementDialog_ViewBinding implements Unbinder {

    public AnnouncementDialog_ViewBinding(AnnouncementDialog target, View view) {
        RecyclerView recyclerView = Utils.castView(Utils.findRequiredView(view, R.id.recyclerview, "field 'mRecyclerView'"), R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        // Binding this dialog always fails with a NullPointerException.
        throw null;
    }

    @Override
    public void unbind() {
    }
}
