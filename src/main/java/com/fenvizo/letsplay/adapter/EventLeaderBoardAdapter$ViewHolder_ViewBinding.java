/*
 * Fills a leaderboard game row holder's card, icon and name fields from the views with those ids
 * in the row, and keeps the holder so that unbind can clear the same fields later. Each binding
 * can be unbound only once.
 */
package com.fenvizo.letsplay.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

import butterknife.internal.Utils;

public class EventLeaderBoardAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Set while bound and set to null by unbind, which is how a repeated unbind is detected.
     */
    private EventLeaderBoardAdapter.ViewHolder target;

    public EventLeaderBoardAdapter$ViewHolder_ViewBinding(EventLeaderBoardAdapter.ViewHolder target, View source) {
        this.target = target;
        // The card stays a plain View with no cast, because only its background and click listener
        // are used.
        target.cardview = Utils.findRequiredView(source, R.id.cardview, "field 'cardview'");
        target.icon = Utils.castView(Utils.findRequiredView(source, R.id.icon, "field 'icon'"), R.id.icon, "field 'icon'", ImageView.class);
        target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", RobotoTextView.class);
    }

    @Override
    public void unbind() {
        EventLeaderBoardAdapter.ViewHolder target = this.target;
        // A second call throws here instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardview = null;
        target.icon = null;
        target.name = null;
    }
}
