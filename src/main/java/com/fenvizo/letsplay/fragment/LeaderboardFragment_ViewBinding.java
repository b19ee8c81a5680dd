/*
 * Connects a LeaderboardFragment to its view tree. The constructor fills six fields: parent as a
 * plain View, and the rest checked through castView as RecyclerView, RobotoTextView, ImageView,
 * RobotoTextView and LinearLayout. Lookup fails if an id is missing or a view has another type. No
 * click listeners are bound. unbind nulls all six fields and the target, and a second call throws
 * IllegalStateException.
 */
package com.fenvizo.letsplay.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

import butterknife.internal.Utils;

public class LeaderboardFragment_ViewBinding implements Unbinder {
    private LeaderboardFragment target;

    public LeaderboardFragment_ViewBinding(LeaderboardFragment target, View source) {
        this.target = target;
        // parent is used only as a View, so no type check is needed.
        target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'"), R.id.recyclerview,
                "field 'mRecyclerView'", RecyclerView.class);
        target.textViewGame = Utils.castView(Utils.findRequiredView(source, R.id.textview_game, "field 'textViewGame'"), R.id.textview_game,
                "field 'textViewGame'", RobotoTextView.class);
        target.imageViewIcon = Utils.castView(Utils.findRequiredView(source, R.id.imageview_icon, "field 'imageViewIcon'"), R.id.imageview_icon,
                "field 'imageViewIcon'", ImageView.class);
        // R.id.textxview_no_winners is used as written, and the layout must declare exactly that
        // id.
        target.textViewNoWinners = Utils.castView(Utils.findRequiredView(source, R.id.textxview_no_winners, "field 'textViewNoWinners'"),
                R.id.textxview_no_winners, "field 'textViewNoWinners'", RobotoTextView.class);
        target.layoutScores = Utils.castView(Utils.findRequiredView(source, R.id.layout_scores, "field 'layoutScores'"), R.id.layout_scores,
                "field 'layoutScores'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LeaderboardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is set to null here, so a later unbind call hits the check above and throws.
        this.target = null;

        target.parent = null;
        target.mRecyclerView = null;
        target.textViewGame = null;
        target.imageViewIcon = null;
        target.textViewNoWinners = null;
        target.layoutScores = null;
    }
}
