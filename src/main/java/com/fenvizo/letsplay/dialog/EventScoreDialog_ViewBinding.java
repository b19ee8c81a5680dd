package com.fenvizo.letsplay.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

import viewbinding.DebouncedClickListener;
import viewbinding.ViewBindingUtils;

/**
 * Binds both text views and routes Yes and No to the same onButtonClick, which tells them apart by
 * view id.
 */
public class EventScoreDialog_ViewBinding implements Unbinder {

    public EventScoreDialog_ViewBinding(EventScoreDialog target, View source) {
        target.textViewMessage = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textview_message, "field 'textViewMessage'"), R.id.textview_message, "field 'textViewMessage'", RobotoTextView.class);
        target.textViewScore = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textview_score, "field 'textViewScore'"), R.id.textview_score, "field 'textViewScore'", RobotoTextView.class);
        ViewBindingUtils.findRequiredView(source, R.id.button_yes, "method 'onButtonClick'").setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onButtonClick(clickedView);
            }
        });
        ViewBindingUtils.findRequiredView(source, R.id.button_no, "method 'onButtonClick'").setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onButtonClick(clickedView);
            }
        });
    }
}
