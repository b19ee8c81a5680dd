/*
 * Connects an EventScoreDialog to its view. It fills the message and score fields and sends clicks
 * on button_yes and button_no, each through its own DebouncingOnClickListener, to the single
 * onButtonClick, which tells them apart by view id. unbind clears the dialog reference and both
 * view fields; calling it again throws IllegalStateException.
 */
package com.fenvizo.letsplay.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EventScoreDialog_ViewBinding implements Unbinder {

    private EventScoreDialog target;

    public EventScoreDialog_ViewBinding(EventScoreDialog target, View source) {
        this.target = target;
        target.textViewMessage = Utils.castView(Utils.findRequiredView(source, R.id.textview_message, "field 'textViewMessage'"), R.id.textview_message, "field 'textViewMessage'", RobotoTextView.class);
        target.textViewScore = Utils.castView(Utils.findRequiredView(source, R.id.textview_score, "field 'textViewScore'"), R.id.textview_score, "field 'textViewScore'", RobotoTextView.class);
        Utils.findRequiredView(source, R.id.button_yes, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onButtonClick(clickedView);
            }
        });
        Utils.findRequiredView(source, R.id.button_no, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onButtonClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        EventScoreDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the reference first is what makes a second unbind fail at the check above.
        this.target = null;

        target.textViewMessage = null;
        target.textViewScore = null;
    }
}
