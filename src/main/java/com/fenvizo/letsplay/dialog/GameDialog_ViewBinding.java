/*
 * Attaches a GameDialog to its inflated view. It looks up the five text fields by id and casts
 * them to RobotoTextView. The yes, no and challenge buttons each get a DebouncingOnClickListener
 * that forwards to the single onButtonClick. If any id is missing from the layout, the constructor
 * fails instead of leaving a field null, so the layout and the field list must change together.
 * unbind may be called once; it drops the dialog reference and nulls the five view fields.
 */
package com.fenvizo.letsplay.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GameDialog_ViewBinding implements Unbinder {

    private GameDialog target;

    public GameDialog_ViewBinding(GameDialog target, View source) {
        // The listeners below capture the constructor parameter, not this field.
        this.target = target;
        target.textViewScore = Utils.castView(Utils.findRequiredView(source, R.id.textview_score, "field 'textViewScore'"), R.id.textview_score, "field 'textViewScore'", RobotoTextView.class);
        target.textViewOverallRank = Utils.castView(Utils.findRequiredView(source, R.id.textview_overall_rank, "field 'textViewOverallRank'"), R.id.textview_overall_rank, "field 'textViewOverallRank'", RobotoTextView.class);
        target.textViewTodaysRank = Utils.castView(Utils.findRequiredView(source, R.id.textview_todays_rank, "field 'textViewTodaysRank'"), R.id.textview_todays_rank, "field 'textViewTodaysRank'", RobotoTextView.class);
        target.textViewCongratulations = Utils.castView(Utils.findRequiredView(source, R.id.textview_congratulations, "field 'textViewCongratulations'"), R.id.textview_congratulations, "field 'textViewCongratulations'", RobotoTextView.class);
        target.textViewMessage = Utils.castView(Utils.findRequiredView(source, R.id.textview_message, "field 'textViewMessage'"), R.id.textview_message, "field 'textViewMessage'", RobotoTextView.class);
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
        // The challenge button is routed to the same handler, which leaves the dialog open for
        // this id.
        Utils.findRequiredView(source, R.id.button_challenge, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onButtonClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        GameDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first makes a repeated unbind throw at the check above.
        this.target = null;

        // Only the view fields are cleared; the listeners and context stored on the dialog stay
        // set.
        target.textViewScore = null;
        target.textViewOverallRank = null;
        target.textViewTodaysRank = null;
        target.textViewCongratulations = null;
        target.textViewMessage = null;
    }
}
