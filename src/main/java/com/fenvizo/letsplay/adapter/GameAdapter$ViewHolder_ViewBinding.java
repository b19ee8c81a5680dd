package com.fenvizo.letsplay.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

import binding.ViewBindingUtils;

public class GameAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Binds icon and name from the row layout, casting each view to its field's type.
     */
    public GameAdapter$ViewHolder_ViewBinding(GameAdapter.ViewHolder target, View source) {
        target.icon = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.icon, "field 'icon'"), R.id.icon, "field 'icon'", ImageView.class);
        target.name = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", RobotoTextView.class);
    }
}
