/*
 * Shows one game's leaderboard, with its icon and a fixed block of ten score rows. onAttach
 * requires the context to be a LeaderboardListener, and onDetach clears it. onCreateView inflates
 * and binds the layout, notifies the listener, hides the content, and sets a LeaderboardController
 * built on this fragment as the activity's leaderboardListener. The static showGame takes the
 * fragment and a Game. It loads the game image with Glide and rebuilds the score rows, or shows
 * the no-winners text when there are no scores.
 */
package com.fenvizo.letsplay.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.activity.MainNavigationActivity;
import com.fenvizo.letsplay.adapter.EventLeaderBoardAdapter;
import com.fenvizo.letsplay.application.AppController;
import com.fenvizo.letsplay.model.Game;
import com.fenvizo.letsplay.view.RobotoTextView;

import controller.LeaderboardController;

import jp.wasabeef.glide.transformations.ColorFilterTransformation;

import widget.ScoreRowView;

/**
 * The host context must implement LeaderboardListener, and getActivity() must return a
 * MainNavigationActivity.
 */
public class LeaderboardFragment extends Fragment {
    @BindView(R.id.recyclerview)
    public RecyclerView mRecyclerView;
    @BindView(R.id.textview_game)
    public RobotoTextView textViewGame;
    @BindView(R.id.imageview_icon)
    public ImageView imageViewIcon;
    @BindView(R.id.textxview_no_winners)
    public RobotoTextView textViewNoWinners;
    @BindView(R.id.layout_scores)
    public LinearLayout layoutScores;
    @BindView(R.id.parent)
    public View parent;
    /**
     * Set in onAttach and cleared in onDetach.
     */
    public LeaderboardListener listener;

    /**
     * Not assigned in this class.
     */
    public EventLeaderBoardAdapter adapter;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_leaderboard, container, false);
        ButterKnife.bind(this, rootView);
        // Runs before parent is hidden and before this fragment's LeaderboardController is set on
        // the activity.
        if (listener != null) {
            listener.onLeaderboardViewCreated();
        }

        // Content starts INVISIBLE, which keeps its space in the layout. LeaderboardController
        // makes it visible once the games arrive.
        parent.setVisibility(View.INVISIBLE);
        ((MainNavigationActivity) getActivity()).leaderboardListener = new LeaderboardController(this);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LeaderboardListener) {
            listener = (LeaderboardListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    public static void showGame(LeaderboardFragment fragment, Game game) {
        // Loading with the application context means the request is not tied to this fragment's
        // lifecycle. The transforms apply in order: center-crop, rounded corners with radius 20,
        // then a color filter parsed from R.string.color_transformation. Color.parseColor throws
        // IllegalArgumentException if that string is not a valid color. Disabling GIF animation
        // shows a still frame.
        Glide.with(AppController.appContext)
                .load(game.getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(20),
                                new ColorFilterTransformation(Color.parseColor(fragment.getResources().getString(R.string.color_transformation)))))
                .set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE)
                .into(fragment.imageViewIcon);
        // Old rows are removed first, so repeated calls replace the list instead of appending to
        // it.
        fragment.layoutScores.removeAllViews();
        final ScoreRowView[] rowViews = new ScoreRowView[10];
        // Height 0 with weight 1 gives each row an equal share of layoutScores' height in a
        // vertical LinearLayout. All rows share this one params object.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        params.weight = 1.0f;
        // With no scores, the no-winners text replaces the rows and layoutScores is removed from
        // the layout.
        if (game.getScores().size() == 0) {
            fragment.textViewNoWinners.setVisibility(View.VISIBLE);
            fragment.layoutScores.setVisibility(View.GONE);
        } else {
            fragment.textViewNoWinners.setVisibility(View.GONE);
            fragment.layoutScores.setVisibility(View.VISIBLE);
            // Exactly ten rows are always added. With 3 scores, rows 0 to 2 are filled and rows 3
            // to 9 are blank placeholders, so row height does not depend on the count. With 12
            // scores, only the first 10 appear.
            for (int i = 0; i < 10; i++) {
                rowViews[i] = new ScoreRowView(AppController.appContext);
                if (i < game.getScores().size()) {
                    // Only the current user's entry goes through setMyScoreDetails. All other
                    // entries use setScoreDetails.
                    if (!game.getScores().get(i).isCurrentUser()) {
                        rowViews[i].setScoreDetails(game.getScores().get(i).getRanking(), game.getScores().get(i).getNickname(),
                                game.getScores().get(i).getCoins(), false);
                    } else {
                        rowViews[i].setMyScoreDetails(game.getScores().get(i).getRanking(), game.getScores().get(i).getNickname(),
                                game.getScores().get(i).getCoins(), false);
                    }
                } else {
                    // Placeholder rows hide ranking and nickname but keep their space, while the
                    // coins view is removed entirely.
                    rowViews[i].rankingView.setVisibility(View.INVISIBLE);
                    rowViews[i].nicknameView.setVisibility(View.INVISIBLE);
                    rowViews[i].coinsView.setVisibility(View.GONE);
                }
                rowViews[i].setLayoutParams(params);
                fragment.layoutScores.addView(rowViews[i]);
            }
        }
    }

    /**
     * Its single callback fires from onCreateView once the views are bound.
     */
    public interface LeaderboardListener {
        void onLeaderboardViewCreated();
    }
}
