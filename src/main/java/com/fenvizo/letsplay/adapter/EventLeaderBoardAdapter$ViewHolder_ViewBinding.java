package com.fenvizo.letsplay.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

import binding.ViewBindingUtils;

public class EventLeaderBoardAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Fills the holder's three views from the item layout. cardview stays a plain View because
     * only its background and clicks are used.
     */
    public EventLeaderBoardAdapter$ViewHolder_ViewBinding(EventLeaderBoardAdapter.ViewHolder target, View source) {
        target.cardview = ViewBindingUtils.findRequiredView(source, R.id.cardview, "field 'cardview'");
        target.icon = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.icon, "field 'icon'"), R.id.icon, "field 'icon'", ImageView.class);
        target.name = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", RobotoTextView.class);
    }
}
