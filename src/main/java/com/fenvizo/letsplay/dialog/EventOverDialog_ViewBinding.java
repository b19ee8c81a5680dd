package com.fenvizo.letsplay.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

import viewbinding.DebouncedClickListener;
import viewbinding.ViewBindingUtils;

/**
 * Wires the three views and the OK button of EventOverDialog by id, and each id must be present in
 * the bound view tree.
 */
public class EventOverDialog_ViewBinding implements Unbinder {

    public EventOverDialog_ViewBinding(EventOverDialog target, View source) {
        target.textViewMessage = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textview_message, "field 'textViewMessage'"), R.id.textview_message, "field 'textViewMessage'", RobotoTextView.class);
        target.textViewScore = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textview_score, "field 'textViewScore'"), R.id.textview_score, "field 'textViewScore'", RobotoTextView.class);
        target.imageViewIcon = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.imageview_icon, "field 'imageViewIcon'"), R.id.imageview_icon, "field 'imageViewIcon'", ImageView.class);
        // The id check in onButtonClick relies on the clicked view being passed through unchanged.
        ViewBindingUtils.findRequiredView(source, R.id.button_ok, "method 'onButtonClick'").setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onButtonClick(clickedView);
            }
        });
    }
}
