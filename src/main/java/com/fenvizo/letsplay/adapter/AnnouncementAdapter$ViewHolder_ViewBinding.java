/*
 * Looks up the required title view in an announcement row, casts it to RobotoTextView and stores
 * it on the holder; unbind keeps no holder and leaves that field as it is.
 */
package com.fenvizo.letsplay.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

import butterknife.internal.Utils;

public class AnnouncementAdapter$ViewHolder_ViewBinding implements Unbinder {

    public AnnouncementAdapter$ViewHolder_ViewBinding(AnnouncementAdapter$ViewHolder target, View source) {
        // Throws, naming field 'title', if the row has no view with this id or the view is not a
        // RobotoTextView.
        target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", RobotoTextView.class);
    }

    @Override
    public void unbind() {
    }
}
