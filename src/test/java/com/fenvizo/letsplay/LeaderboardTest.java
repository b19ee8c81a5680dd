/*
 * These Robolectric tests drive the Leaderboard tab of MainNavigationActivity against the stub
 * server. The first seeds two games and two finished events on the first game. It then checks the
 * game list, the fixed ten-row score table with the player's row highlighted, and switching to a
 * game that has no events. The second leaves the tab at once and checks that the late leaderboard
 * reply does not move the app off Home. Each test seeds the server after setUp's reset and stores
 * the player before building the activity. Host.waitFor lets network replies land while the looper
 * is paused.
 */
package com.fenvizo.letsplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.fenvizo.letsplay.activity.MainNavigationActivity;
import com.fenvizo.letsplay.fragment.HomeNewFragment;
import com.fenvizo.letsplay.fragment.LeaderboardFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.GameServer;
import widget.ScoreRowView;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {

    @Before
    public void setUp() {
        Host.sign();
        Host.server().reset();
    }

    // J8: the first game's winners (fewer than 10: the rest hidden, the player highlighted), then a
    // tapped game without winners.
    @Test
    public void leaderboardTabShowsTheFirstGameThenATappedOne() {
        // Both balances are 5. The 100 and 40 shown later match each addEvent's second argument,
        // not these balances.
        GameServer.Player me = Host.server().addPlayer("me", "09170000001", "u1", "d1", 5);
        GameServer.Player ace = Host.server().addPlayer("ace", "09170000002", "u2", "d2", 5);
        Host.signIn(me);
        GameServer.Game first = Host.server().addGame("First", "portrait");
        Host.server().addGame("Second", "portrait");
        // Both events run from two seconds before now to one second before now, so they lie wholly
        // in the past.
        long ended = System.currentTimeMillis() - 1000;
        // Each score uses the id returned by its own addEvent. Both players score 50, so their
        // rows differ only in their event's 100 or 40.
        Host.server().addEventScore(Host.server().addEvent(first.id, 100, ended - 1000, ended).id, ace.id, 50);
        Host.server().addEventScore(Host.server().addEvent(first.id, 40, ended - 1000, ended).id, me.id, 50);
        MainNavigationActivity activity = Robolectric.buildActivity(MainNavigationActivity.class).setup().get();
        activity.findViewById(R.id.action_leaderboard).performClick();
        // Clicking the tab only starts the switch. The fragment and its parent view appear once
        // the looper has run, so the test polls for both.
        Host.waitFor(() -> activity.leaderboardListener != null && fragment(activity).parent.getVisibility() == View.VISIBLE);
        LeaderboardFragment fragment = fragment(activity);
        RecyclerView games = fragment.mRecyclerView;
        // Waiting on both icons' drawables makes sure the image loads for both game rows have
        // finished before the assertions run.
        Host.waitFor(() -> games.getChildCount() == 2 && icon(games, 0).getDrawable() != null && icon(games, 1).getDrawable() != null);

        assertEquals("First", fragment.textViewGame.getText().toString());
        // There are two winners but ten rows: the table always shows ten, and the unused rows hide
        // their rank, as checked below.
        assertEquals(10, fragment.layoutScores.getChildCount());
        ScoreRowView winner = (ScoreRowView) fragment.layoutScores.getChildAt(0), mine = (ScoreRowView) fragment.layoutScores.getChildAt(1);
        assertEquals("1st ace 100 Bling", winner.rankingView.getText() + " " + winner.nicknameView.getText() + " " + winner.coinsView.getText());
        assertEquals("2nd me 40 Bling", mine.rankingView.getText() + " " + mine.nicknameView.getText() + " " + mine.coinsView.getText());
        // Only the signed-in player's row has a background, and that background is the highlight.
        assertNull(winner.getBackground());
        assertNotNull(mine.getBackground());
        assertEquals(View.INVISIBLE, ((ScoreRowView) fragment.layoutScores.getChildAt(2)).rankingView.getVisibility());

        // The assertions follow the tap without any waitFor, so the switch to the second game must
        // happen within the click itself.
        games.getChildAt(1).findViewById(R.id.cardview).performClick();
        assertEquals("Second", fragment.textViewGame.getText().toString());
        assertEquals(View.VISIBLE, fragment.textViewNoWinners.getVisibility());
        assertEquals(View.GONE, fragment.layoutScores.getVisibility());
    }

    // J8: a user who leaves the tab before MULTIPLAYER_LEADERBOARD answers stays on Home.
    @Test
    public void aReplyAfterTheTabWasLeftKeepsTheAppOnHome() {
        Host.signIn(Host.server().addPlayer("me", "09170000001", "u1", "d1", 5));
        Host.server().addGame("First", "portrait");
        MainNavigationActivity activity = Robolectric.buildActivity(MainNavigationActivity.class).setup().get();
        // Both tabs are tapped before the looper runs, so the leaderboard request is still in
        // flight when Home is chosen.
        activity.findViewById(R.id.action_leaderboard).performClick();
        activity.findViewById(R.id.action_home).performClick();
        // Waits until the server has logged the request and StartPromptsTest reports nothing still
        // in flight, which means the late reply has come back.
        Host.waitFor(() -> Host.server().requests().contains("GET /api/multiplayer_leaderboard") && StartPromptsTest.noRequestInFlight());
        // One more 10 ms step lets any callback posted by that reply run before the assertions.
        Host.waitFor(() -> true);
        // If the late reply had opened the leaderboard, the container would hold a
        // LeaderboardFragment here instead.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeNewFragment);
        assertFalse(activity.isFinishing());
    }

    /**
     * Casts whatever the container holds, so this throws ClassCastException if Home is still
     * shown.
     */
    static LeaderboardFragment fragment(MainNavigationActivity activity) {
        return (LeaderboardFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Uses getChildAt, so position is an index among laid-out children, not an adapter position.
     */
    static ImageView icon(RecyclerView games, int position) {
        return games.getChildAt(position).findViewById(R.id.icon);
    }
}
