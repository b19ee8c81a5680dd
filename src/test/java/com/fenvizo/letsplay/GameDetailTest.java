/*
 * Drives GameActivity against the stub server: its three score tabs, the Play button, the daily
 * play limit, the reminder dialog and the offline retry. setUp resets the server, signs in one
 * player with a balance of 5, then adds one game. start builds the activity with a Game extra that
 * points at the server's icon and page for that game, and it blocks until each tab holds ten rows.
 * The helpers rows, filled, row and tab read those rows and tab titles back as plain strings for
 * assertions.
 */
package com.fenvizo.letsplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.LinearLayout;

import com.fenvizo.letsplay.activity.GameActivity;
import com.fenvizo.letsplay.activity.WebViewActivity;
import com.fenvizo.letsplay.dialog.GameReminderDialog;
import com.fenvizo.letsplay.dialog.RedeemDialog;
import com.fenvizo.letsplay.model.Game;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.GameServer;
import widget.ScoreRowView;

@RunWith(RobolectricTestRunner.class)
public class GameDetailTest {

    GameServer.Player me;
    GameServer.Game game;

    @Before
    public void setUp() {
        Host.sign();
        Host.server().reset();
        me = Host.server().addPlayer("me", "09170000001", "u1", "d1", 5);
        Host.signIn(me);
        game = Host.server().addGame("Tapper", "portrait");
    }

    // J12: icon and three tabs (fewer than 10 scores: the rest numbered and empty, the player
    // highlighted); Play opens the game.
    @Test
    public void gameScreenShowsThreeBoardsAndPlays() {
        // The last addScore argument picks the day: the player's 30 lands on Today, the rival's 80
        // only on Yesterday, and both count on Overall.
        GameServer.Player ace = Host.server().addPlayer("ace", "09170000002", "u2", "d2", 5);
        Host.server().addScore(me.id, game.id, 30, 0);
        Host.server().addScore(ace.id, game.id, 80, 1);
        GameActivity activity = start();
        // Waits for the icon too, so the assertions run after the image load and not only after
        // the rows.
        Host.waitFor(() -> activity.imageViewIcon.getDrawable() != null);

        assertEquals("Overall Today Yesterday", tab(activity, 0) + " " + tab(activity, 1) + " " + tab(activity, 2));
        assertEquals("1st ace 80 Points", row(activity, 0, 0));
        assertEquals("2nd me 30 Points", row(activity, 0, 1));
        // The player's own row, second on Overall, carries a highlight background.
        assertNotNull(((ScoreRowView) rows(activity, 0).getChildAt(1)).getBackground());
        assertEquals("1st me 30 Points", row(activity, 1, 0));
        assertEquals("1st ace 80 Points", row(activity, 2, 0));
        // A tab always shows ten rows; empty places keep their ordinal with blank name and score,
        // so row nine reads as 10th followed by two spaces.
        assertEquals("10th  ", row(activity, 2, 9));

        activity.buttonPlay.performClick();
        // peek leaves the intent queued so the next line can take it.
        Host.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), play.getComponent().getClassName());
        // The started intent carries the same Game parcel, checked by its id.
        assertEquals(game.id, ((Game) play.getParcelableExtra("game")).get_id());
    }

    @Test
    public void playOverTheDailyLimitShowsTheMaxPlayDialog() {
        GameActivity activity = start();
        // The first Play is allowed and its intent is taken off the queue here, so the second Play
        // can be checked to start nothing.
        activity.buttonPlay.performClick();
        Host.waitFor(() -> shadowOf(activity).getNextStartedActivity() != null);
        activity.buttonPlay.performClick();
        // Going over the daily limit shows a RedeemDialog instead of opening the game.
        Host.waitFor(() -> shown(RedeemDialog.class).size() == 1);
        assertEquals("Subscribe", shown(RedeemDialog.class).get(0).buttonRedeem.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void reminderDoesNotComeBackAfterDontShowAgain() {
        start();
        Host.waitFor(() -> shown(GameReminderDialog.class).size() == 1);
        GameReminderDialog reminder = shown(GameReminderDialog.class).get(0);
        // Ticking the box before OK is what stores the opt-out.
        reminder.findViewById(R.id.checkbox_dont_show).performClick();
        reminder.findViewById(R.id.button_ok).performClick();
        start();
        // The second screen gets two seconds to show a reminder; the count staying at one shows it
        // did not, since the shown list still holds the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, shown(GameReminderDialog.class).size());
    }

    @Test
    public void offlineShowsSnackbarAndRetryRefreshesAllThree() {
        GameActivity activity = start();
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the live network so it can be put back before Retry.
        NetworkInfo network = manager.getActiveNetworkInfo();
        // Clearing the active network and then sending the connectivity broadcast is what makes
        // the activity see itself offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Host.waitFor(() -> activity.noConnectionSnackbar != null && activity.noConnectionSnackbar.isShown());
        shadowOf(manager).setActiveNetworkInfo(network);
        // Requests are counted from here so that only the calls made by Retry are compared.
        int before = Host.server().requests().size();
        activity.findViewById(android.support.design.R.id.snackbar_action).performClick();
        Host.waitFor(() -> Host.server().requests().size() == before + 3);
        List<String> sent = Host.server().requests().subList(before, before + 3);
        // The three calls can finish in any order, so they are sorted first: two daily top-ten
        // fetches and one leaderboard fetch, one per tab.
        Collections.sort(sent);
        assertEquals(Arrays.asList("GET /api/daily_top_ten", "GET /api/daily_top_ten", "GET /api/leaderboard"), sent);
    }

    // Started as the host would, with the game the server lists; returns once all three tabs are filled.
    GameActivity start() {
        Game extra = new Game();
        extra.set_id(game.id);
        extra.setName(game.name);
        // Image and url both point at the stub server's paths for this game id, so the icon load
        // and the Play target reach it.
        extra.setImage(Host.server().url() + "/game/" + game.id + ".png");
        extra.setUrl(Host.server().url() + "/game/" + game.id + ".html");
        GameActivity activity = Robolectric.buildActivity(GameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameActivity.class).putExtra("game", extra)).setup().get();
        // A tab counts as filled once its fragment exists and shows ten rows, which holds even
        // with fewer than ten scores.
        Host.waitFor(() -> filled(activity, 0) && filled(activity, 1) && filled(activity, 2));
        return activity;
    }

    static <T extends Dialog> List<T> shown(Class<T> type) {
        List<T> list = new ArrayList<>();
        // Includes dismissed dialogs too, since getShownDialogs keeps every dialog shown during
        // the test.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (type.isInstance(dialog)) list.add(type.cast(dialog));
        return list;
    }

    static LinearLayout rows(GameActivity activity, int tab) {
        return activity.pagerAdapter.getFragment(tab).getView().findViewById(R.id.layout_scores);
    }

    static boolean filled(GameActivity activity, int tab) {
        // The null check on the fragment must come first, because rows reads its view without
        // checking.
        return activity.pagerAdapter.getFragment(tab) != null && rows(activity, tab).getChildCount() == 10;
    }

    static String row(GameActivity activity, int tab, int index) {
        ScoreRowView row = (ScoreRowView) rows(activity, tab).getChildAt(index);
        // Joins rank, name and score with single spaces, giving for example "1st ace 80 Points".
        return row.rankingView.getText() + " " + row.nicknameView.getText() + " " + row.coinsView.getText();
    }

    static String tab(GameActivity activity, int index) {
        // Reads the title from each tab's custom view rather than from the tab's own text.
        return ((android.widget.TextView) activity.tabLayout.getTabAt(index).getCustomView().findViewById(R.id.title)).getText().toString();
    }
}
