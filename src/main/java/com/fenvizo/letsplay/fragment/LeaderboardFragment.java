package com.fenvizo.letsplay.fragment;

import a1.k_2;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.activity.MainNavigationActivity;
import com.fenvizo.letsplay.adapter.EventLeaderBoardAdapter;
import com.fenvizo.letsplay.application.AppController;
import com.fenvizo.letsplay.model.Game;
import com.fenvizo.letsplay.model.Scores;
import com.fenvizo.letsplay.view.RobotoTextView;

import listeners.LeaderboardFragmentCallback;

import transformation.ColorOverlayTransformation;
import transformation.RadiusTransformation;

import u0.c_2;

import widget.ScoreRowView;

/**
 * The host context must implement LeaderboardListener, and g() must return a
 * MainNavigationActivity.
 */
public class LeaderboardFragment extends Fragment {
    @BindView
    public RecyclerView mRecyclerView;
    @BindView
    public RobotoTextView textViewGame;
    @BindView
    public ImageView imageViewIcon;
    @BindView
    public RobotoTextView textViewNoWinners;
    @BindView
    public LinearLayout layoutScores;
    @BindView
    public View parent;
    public LeaderboardListener listener;

    public EventLeaderBoardAdapter adapter;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_leaderboard, container, false);
        ButterKnife.bind(this, rootView);
        // The listener is notified after binding, so the bound views already exist when it reacts.
        if (listener != null) {
            listener.onLeaderboardViewCreated();
        }

        // Content starts INVISIBLE, which keeps its space in the layout. Nothing in this class
        // makes it visible again.
        parent.setVisibility(View.INVISIBLE);
        ((MainNavigationActivity) g()).leaderboardListener = new LeaderboardFragmentCallback(this);
        return rootView;
    }

    /**
     * Clearing listener means later code must not assume onLeaderboardViewCreated can still be
     * delivered.
     */
    @Override
    public void K() {
        G = true;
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

    /**
     * R.string.color_transformation must be a string Color.parseColor accepts, or it throws
     * IllegalArgumentException.
     */
    public static void showGame(LeaderboardFragment fragment, Game game) {
        c_2.d(AppController.appContext)
                .m(game.getImage())
                .e(k_2.a)
                .a(new q1.e_2()
                        .v(new h1.f_2(), new RadiusTransformation(20),
                                new ColorOverlayTransformation(Color.parseColor(fragment.s().getString(R.string.color_transformation)))))
                .m(l1.f_2.b, Boolean.TRUE)
                .A(fragment.imageViewIcon);
        // Clearing first lets repeated calls replace the rows instead of appending to them.
        fragment.layoutScores.removeAllViews();
        // Whenever scores exist, exactly 10 rows are shown. Scores past the tenth are dropped.
        // Example: 3 scores give 3 filled rows and 7 blank rows, each taking a tenth of the
        // height.
        final ScoreRowView[] rowViews = new ScoreRowView[10];
        // Zero height with weight 1 makes the ten rows share layoutScores' height equally.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        params.weight = 1.0f;
        if (game.getScores().size() == 0) {
            fragment.textViewNoWinners.setVisibility(View.VISIBLE);
            fragment.layoutScores.setVisibility(View.GONE);
        } else {
            fragment.textViewNoWinners.setVisibility(View.GONE);
            fragment.layoutScores.setVisibility(View.VISIBLE);
            for (int i = 0; i < 10; i++) {
                rowViews[i] = new ScoreRowView(AppController.appContext);
                if (i < game.getScores().size()) {
                    // Only the current user's entry goes through setCurrentUserScore. All other
                    // entries use setScore.
                    if (!((Scores) game.getScores().get(i)).isCurrentUser()) {
                        rowViews[i].setScore(((Scores) game.getScores().get(i)).getRanking(), ((Scores) game.getScores().get(i)).getNickname(),
                                ((Scores) game.getScores().get(i)).getCoins(), false);
                    } else {
                        rowViews[i].setCurrentUserScore(((Scores) game.getScores().get(i)).getRanking(), ((Scores) game.getScores().get(i)).getNickname(),
                                ((Scores) game.getScores().get(i)).getCoins(), false);
                    }
                } else {
                    // Ranking and nickname stay INVISIBLE, keeping their space, while coins are
                    // removed with GONE.
                    rowViews[i].rankingView.setVisibility(View.INVISIBLE);
                    rowViews[i].nicknameView.setVisibility(View.INVISIBLE);
                    rowViews[i].coinsView.setVisibility(View.GONE);
                }
                rowViews[i].setLayoutParams(params);
                fragment.layoutScores.addView(rowViews[i]);
            }
        }
    }

    public interface LeaderboardListener {
        void onLeaderboardViewCreated();
    }
}
