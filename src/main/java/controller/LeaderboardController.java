/*
 * Connects the activity's leaderboard games to LeaderboardFragment. showLeaderboard builds a
 * horizontal icon list with this controller as its tap listener. onGameSelected writes the game's
 * name and asks the fragment to show that game. It writes fragment fields directly, so
 * mRecyclerView, textViewGame and parent must already be bound when a reply arrives.
 */
package controller;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.fenvizo.letsplay.activity.MainNavigationActivity;
import com.fenvizo.letsplay.adapter.EventLeaderBoardAdapter;
import com.fenvizo.letsplay.application.AppController;
import com.fenvizo.letsplay.fragment.LeaderboardFragment;
import com.fenvizo.letsplay.model.Game;

import java.util.ArrayList;

/**
 * Set by LeaderboardFragment when its view is created. Fills it from the MULTIPLAYER_LEADERBOARD
 * games and switches the shown game when an icon is tapped.
 */
public class LeaderboardController implements MainNavigationActivity.LeaderboardCallback,
        EventLeaderBoardAdapter.OnGameSelectListener {

    public final LeaderboardFragment fragment;

    public LeaderboardController(LeaderboardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Lists the game icons and shows the first game, which the adapter already marks as selected.
     */
    public void showLeaderboard(ArrayList<Game> games) {
        // The reply can arrive after the tab was left; a fragment no longer added has no context.
        if (!fragment.isAdded()) {
            return;
        }
        // A new adapter is made on each reply and replaces the previous one. It uses the
        // application context, so it holds no reference to the activity.
        fragment.adapter = new EventLeaderBoardAdapter(AppController.appContext, games);
        fragment.adapter.listener = this;
        fragment.mRecyclerView.setLayoutManager(
                new LinearLayoutManager(AppController.appContext, LinearLayoutManager.HORIZONTAL, false));
        fragment.mRecyclerView.setAdapter(fragment.adapter);
        // With an empty list the icon row is empty, no game is shown and textViewGame keeps its
        // old text, but parent still becomes visible.
        if (!games.isEmpty()) {
            onGameSelected(games.get(0));
        }
        // The fragment hides its content until the games are in.
        fragment.parent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGameSelected(Game game) {
        fragment.textViewGame.setText(game.getName());
        // Static call that takes the fragment explicitly; it runs for the first game on load and
        // for every later icon tap.
        LeaderboardFragment.showGame(fragment, game);
    }
}
