/*
 * Assigns a game tile holder's icon and name fields from the views with those ids in the tile, and
 * clears both on unbind. A second unbind throws IllegalStateException because the stored holder is
 * already null.
 */
package com.fenvizo.letsplay.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

import butterknife.internal.Utils;

public class GameAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Holds the holder only between construction and unbind.
     */
    private GameAdapter.ViewHolder target;

    public GameAdapter$ViewHolder_ViewBinding(GameAdapter.ViewHolder target, View source) {
        this.target = target;
        target.icon = Utils.castView(Utils.findRequiredView(source, R.id.icon, "field 'icon'"), R.id.icon, "field 'icon'", ImageView.class);
        target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", RobotoTextView.class);
    }

    @Override
    public void unbind() {
        GameAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.name = null;
    }
}
