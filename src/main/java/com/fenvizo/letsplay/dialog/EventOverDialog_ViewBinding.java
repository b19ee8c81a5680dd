/*
 * Wires an EventOverDialog to its inflated view. It assigns the message, score and icon views to
 * the dialog's public fields and routes button_ok clicks to onButtonClick through Butter Knife's
 * DebouncingOnClickListener, which suppresses rapid repeated clicks. unbind may run once; it nulls
 * the three fields, and a second call throws IllegalStateException.
 */
package com.fenvizo.letsplay.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EventOverDialog_ViewBinding implements Unbinder {

    private EventOverDialog target;

    public EventOverDialog_ViewBinding(EventOverDialog target, View source) {
        this.target = target;
        target.textViewMessage = Utils.castView(Utils.findRequiredView(source, R.id.textview_message, "field 'textViewMessage'"), R.id.textview_message, "field 'textViewMessage'", RobotoTextView.class);
        target.textViewScore = Utils.castView(Utils.findRequiredView(source, R.id.textview_score, "field 'textViewScore'"), R.id.textview_score, "field 'textViewScore'", RobotoTextView.class);
        target.imageViewIcon = Utils.castView(Utils.findRequiredView(source, R.id.imageview_icon, "field 'imageViewIcon'"), R.id.imageview_icon, "field 'imageViewIcon'", ImageView.class);
        Utils.findRequiredView(source, R.id.button_ok, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // clickedView is the OK button itself, so its id matches the check in
                // onButtonClick.
                target.onButtonClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        EventOverDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields is what makes a repeated unbind hit the check
        // above.
        this.target = null;

        target.textViewMessage = null;
        target.textViewScore = null;
        target.imageViewIcon = null;
    }
}
