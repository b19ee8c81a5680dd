package com.fenvizo.letsplay.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

import t0.b_2;

/**
 * Only fields are bound here. This fragment has no click handlers.
 */
public class LeaderboardFragment_ViewBinding implements Unbinder {
    public LeaderboardFragment_ViewBinding(LeaderboardFragment target, View source) {
        target.parent = b_2.b(source, R.id.parent, "field 'parent'");
        target.mRecyclerView = b_2.a(b_2.b(source, R.id.recyclerview, "field 'mRecyclerView'"), R.id.recyclerview,
                "field 'mRecyclerView'", RecyclerView.class);
        target.textViewGame = b_2.a(b_2.b(source, R.id.textview_game, "field 'textViewGame'"), R.id.textview_game,
                "field 'textViewGame'", RobotoTextView.class);
        target.imageViewIcon = b_2.a(b_2.b(source, R.id.imageview_icon, "field 'imageViewIcon'"), R.id.imageview_icon,
                "field 'imageViewIcon'", ImageView.class);
        // textViewNoWinners is read from R.id.textxview_no_winners, spelled as shown. Renaming
        // that id means changing both arguments.
        target.textViewNoWinners = b_2.a(b_2.b(source, R.id.textxview_no_winners, "field 'textViewNoWinners'"),
                R.id.textxview_no_winners, "field 'textViewNoWinners'", RobotoTextView.class);
        target.layoutScores = b_2.a(b_2.b(source, R.id.layout_scores, "field 'layoutScores'"), R.id.layout_scores,
                "field 'layoutScores'", LinearLayout.class);
    }
}
