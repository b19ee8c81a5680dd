/*
 * Covers the game list, the ranking screen and playing a game in WebViewActivity against the stub
 * server. setUp resets the server, drops the shared DatabaseHelper instance, pauses the
 * choreographer, and adds one portrait game and a player with a balance of 3. gameList signs the
 * player in and builds the main screen first, because the list reads the games that screen stores
 * in GamePromoTable. ranking opens the first listed game, and play presses Play, waits for the
 * single-play request and builds the started WebViewActivity. Results are triggered by calling
 * gameOver on the bridge the web view exposes under NGAGE.
 */
package com.fenvizo.letsplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import bridge.WebBridge;

import com.fenvizo.letsplay.activity.GameListActivity;
import com.fenvizo.letsplay.activity.GameRankingActivity;
import com.fenvizo.letsplay.activity.MainNavigationActivity;
import com.fenvizo.letsplay.activity.WebViewActivity;
import com.fenvizo.letsplay.dialog.GameDialog;
import com.fenvizo.letsplay.dialog.GameReminderDialog;
import com.fenvizo.letsplay.dialog.GameTopDialog;
import com.fenvizo.letsplay.dialog.PopUpDialog;
import com.fenvizo.letsplay.dialog.RedeemDialog;
import com.fenvizo.letsplay.model.Game;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import app.db.GamePromoTable;
import database.DatabaseHelper;
import stub.GameServer;

// J4 game list and ranking, J5 playing a game and saving its score.
@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {

    private GameServer server;
    private GameServer.Game tap;
    private GameServer.Player ana;

    @Before
    public void setUp() {
        Host.sign();
        server = Host.server();
        server.reset();
        // Nulling the shared instance makes the next use build a new helper instead of keeping the
        // one from an earlier test.
        DatabaseHelper.instance = null;
        // The top-10 dialog's confetti never ends. Unpaused, Robolectric runs each next frame at
        // once and an idle never returns; paused, frames come as the clock moves.
        ShadowChoreographer.setPaused(true);
        tap = server.addGame("Tap Tap", "portrait");
        ana = server.addPlayer("Ana", "09170000001", "u1", "d1", 3);
    }

    // The main screen stores the server's games; the list shows them.
    private GameListActivity gameList() {
        Host.signIn(ana);
        // Only the side effect is wanted here: the main screen fetches the server's games and
        // stores them.
        Robolectric.buildActivity(MainNavigationActivity.class).setup();
        // A non-null result from the promo table is the sign that the games were stored before the
        // list opens.
        Host.waitFor(() -> new GamePromoTable(0).loadRecords() != null);
        return Robolectric.buildActivity(GameListActivity.class).setup().get();
    }

    private GameRankingActivity ranking() {
        // The adapter's first game is the one added in setUp, as the list test's row order shows.
        Game game = gameList().adapter.games.get(0);
        return Robolectric.buildActivity(GameRankingActivity.class, new Intent().putExtra("game", game)).setup().get();
    }

    private WebViewActivity play(GameRankingActivity ranking) {
        Host.click(ranking.buttonPlay);
        // Waiting on the request first means the intent lookup below runs after the reply has been
        // handled.
        Host.waitFor(() -> server.requests().contains("POST /api/single_play"));
        Intent[] intent = new Intent[1];
        // Assigning inside the lambda keeps the intent once Host.started finds it.
        Host.waitFor(() -> (intent[0] = Host.started(WebViewActivity.class.getName())) != null);
        return Robolectric.buildActivity(WebViewActivity.class, intent[0]).setup().get();
    }

    private static long reminders() {
        // Counts every reminder shown so far in the test, including dismissed ones.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof GameReminderDialog).count();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void gameListOpensTheRankingOfTheTappedGameAndPlayStartsIt() {
        // A second game gives the list its second row.
        server.addGame("Jump", "landscape");
        GameServer.Player rival = server.addPlayer("Cy", "09170000002", "u2", "d2", 0);
        // The rival's 500 sits on day 3, so it counts only toward Overall: there the player's 120
        // is second, while today the 120 is first and yesterday the 90 is first.
        server.addScore(rival.id, tap.id, 500, 3);
        server.addScore(ana.id, tap.id, 120, 0);
        server.addScore(ana.id, tap.id, 90, 1);
        GameListActivity list = gameList();
        RecyclerView rows = list.mRecyclerView;
        Host.waitFor(() -> rows.getChildCount() == 2);
        assertEquals("Tap Tap", ((TextView) rows.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("Jump", ((TextView) rows.getChildAt(1).findViewById(R.id.name)).getText().toString());

        // The icon inside the row is what opens the ranking.
        Host.click(rows.getChildAt(0).findViewById(R.id.icon));
        Intent intent = Host.started(GameRankingActivity.class.getName());
        GameRankingActivity ranking = Robolectric.buildActivity(GameRankingActivity.class, intent).setup().get();
        assertEquals("Tap Tap", ranking.textViewTitle.getText().toString());
        // Waits for the yesterday score and the icon before reading the three ranks.
        Host.waitFor(() -> ranking.textViewYesterdayScore.getText().length() > 0 && ranking.imageViewIcon.getDrawable() != null);
        assertEquals("1st 120", ranking.textViewTodayRank.getText() + " " + ranking.textViewTodayScore.getText());
        assertEquals("2nd 120", ranking.textViewOverallRank.getText() + " " + ranking.textViewOverallScore.getText());
        assertEquals("1st 90", ranking.textViewYesterdayRank.getText() + " " + ranking.textViewYesterdayScore.getText());

        WebViewActivity game = play(ranking);
        assertEquals(tap.id, game.game.get_id());
    }

    @Test
    public void reminderShowsUntilDontShowAgainAndANullRankingLeavesItsRow() {
        // Only a today score exists, so the yesterday ranking comes back null and its row stays
        // blank.
        server.addScore(ana.id, tap.id, 70, 0);
        GameRankingActivity first = ranking();
        Host.waitFor(() -> Host.dialog(GameReminderDialog.class) != null && first.textViewTodayScore.getText().length() > 0);
        Host.click(Host.dialog(GameReminderDialog.class).findViewById(R.id.button_ok));
        assertEquals("", first.textViewYesterdayRank.getText().toString());
        assertEquals("", first.textViewYesterdayScore.getText().toString());

        // Reopened with the same intent; the reminder shows again because only OK was pressed.
        Robolectric.buildActivity(GameRankingActivity.class, first.getIntent()).setup();
        // Two reminders: the first screen's, still in the shown list, and this one's.
        Host.waitFor(() -> reminders() == 2);
        GameReminderDialog reminder = Host.dialog(GameReminderDialog.class);
        Host.click(reminder.findViewById(R.id.checkbox_dont_show));
        Host.click(reminder.findViewById(R.id.button_ok));

        Robolectric.buildActivity(GameRankingActivity.class, first.getIntent()).setup();
        // The third opening comes after the opt-out: two seconds pass with no new reminder, so the
        // count stays at two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, reminders());
    }

    @Test
    public void playBeyondTheFreePlaysOffersSubscribeBySmsElseTopUp() {
        // With no free plays, the first Play is refused and the redeem dialog shows.
        server.setFreePlays(0);
        GameRankingActivity ranking = ranking();
        Host.click(ranking.buttonPlay);
        Host.waitFor(() -> Host.dialog(RedeemDialog.class) != null);
        RedeemDialog dialog = Host.dialog(RedeemDialog.class);
        assertEquals(text(R.string.msg_max_play).replace("{max_play}", "1"), dialog.textViewMessage.getText().toString());
        // For an unsubscribed player, Redeem starts an ACTION_SENDTO intent with an smsto address.
        Host.click(dialog.buttonRedeem);
        assertEquals("smsto:8933", Host.started(Intent.ACTION_SENDTO).getDataString());

        server.setSubscribed(true);
        // A new ranking screen, built after the server reports the player as subscribed.
        GameRankingActivity subscribed = Robolectric.buildActivity(GameRankingActivity.class, ranking.getIntent()).setup().get();
        Host.click(subscribed.buttonPlay);
        // The identity check makes sure this is the new screen's dialog and not the first one.
        Host.waitFor(() -> Host.dialog(RedeemDialog.class) != null && Host.dialog(RedeemDialog.class) != dialog);
        RedeemDialog topUp = Host.dialog(RedeemDialog.class);
        assertEquals(text(R.string.msg_max_play_topup), topUp.textViewMessage.getText().toString());
        Host.click(topUp.buttonRedeem);
        // The top-up Redeem only closes the dialog: neither an SMS nor a game start follows.
        assertFalse(topUp.isShowing());
        assertNull(Host.started(Intent.ACTION_SENDTO));
        assertNull(Host.started(WebViewActivity.class.getName()));
    }

    @Test
    public void gameOverThroughTheBridgeSavesTheScoreAndShowsTheTopTenDialog() {
        WebViewActivity game = play(ranking());
        // The web view loads the game's page from the server and must have JavaScript on for the
        // bridge to be called.
        assertEquals(server.url() + "/game/" + tap.id + ".html", shadowOf(game.mWebView).getLastLoadedUrl());
        assertTrue(game.mWebView.getSettings().getJavaScriptEnabled());

        ((WebBridge) shadowOf(game.mWebView).getJavascriptInterface("NGAGE")).gameOver(42);
        // The loading dialog shows as soon as gameOver is called and closes once a result dialog
        // arrives.
        assertTrue(game.loadingDialog.isShowing());
        Host.waitFor(() -> Host.dialog(GameTopDialog.class) != null);
        assertFalse(game.loadingDialog.isShowing());
        // Saving takes two calls: a key fetch, then the save.
        assertTrue(server.requests().containsAll(Arrays.asList("GET /api/single_key", "POST /api/save_score")));
        GameTopDialog top = Host.dialog(GameTopDialog.class);
        // The player is the only one with a score today, so 42 ranks first and the top-ten dialog
        // is chosen.
        assertEquals("1st", top.textViewTodaysRank.getText().toString());
        // The confetti adds views as frames run; a growing child count shows it animates under the
        // paused choreographer.
        int views = top.container.getChildCount();
        Host.waitFor(() -> top.container.getChildCount() > views);

        Host.click(top.findViewById(R.id.button_challenge));
        // Challenge wraps the share intent in a chooser, and the shared text names the player, the
        // score and the game.
        Intent share = Host.started(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Ana scored 42 in Tap Tap on Lets Play. Can you beat that?", share.getStringExtra(Intent.EXTRA_TEXT));
        Host.click(top.findViewById(R.id.button_yes));
        // Yes sends a second single-play request to start another round.
        Host.waitFor(() -> Collections.frequency(server.requests(), "POST /api/single_play") == 2);

        game.onBackPressed();
        // Back after a finished game ends the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(game).getResultCode());
        assertTrue(game.isFinishing());
    }

    @Test
    public void aDayRankAboveTenGetsThePlainDialogWhosePlayAgainAsksSinglePlay() {
        // Ten rivals scoring 100 to 109 today push a score of 5 down to 11th, outside the top ten,
        // so the plain GameDialog shows instead.
        for (int i = 0; i < 10; i++) {
            GameServer.Player rival = server.addPlayer("R" + i, "0917000010" + i, "r" + i, "r" + i, 0);
            server.addScore(rival.id, tap.id, 100 + i, 0);
        }
        WebViewActivity game = play(ranking());
        ((WebBridge) shadowOf(game.mWebView).getJavascriptInterface("NGAGE")).gameOver(5);
        Host.waitFor(() -> Host.dialog(GameDialog.class) != null);
        GameDialog dialog = Host.dialog(GameDialog.class);
        assertNull(Host.dialog(GameTopDialog.class));
        assertEquals("5 11th", dialog.textViewScore.getText() + " " + dialog.textViewTodaysRank.getText());
        Host.click(dialog.findViewById(R.id.button_yes));
        Host.waitFor(() -> Collections.frequency(server.requests(), "POST /api/single_play") == 2);
    }

    @Test
    public void aScoreKeyTheServerNoLongerHoldsIsRefusedAndNoResultShows() throws InterruptedException {
        WebViewActivity game = play(ranking());
        ((WebBridge) shadowOf(game.mWebView).getJavascriptInterface("NGAGE")).gameOver(42);
        // The key's reply waits on the paused main looper until the keys are gone.
        for (int i = 0; i < 1000 && !server.requests().contains("GET /api/single_key"); i++) Thread.sleep(10);
        // Expiring the keys while their reply is still queued means the save uses a key the server
        // no longer holds.
        server.expireKeys();
        // The save is still sent but refused; the loading dialog closes and neither result dialog
        // shows.
        Host.waitFor(() -> server.requests().contains("POST /api/save_score") && !game.loadingDialog.isShowing());
        assertNull(Host.dialog(GameTopDialog.class));
        assertNull(Host.dialog(GameDialog.class));

        // A key the server refuses closes the loading dialog, and nothing is saved.
        ana.token = "signed-out";
        ((WebBridge) shadowOf(game.mWebView).getJavascriptInterface("NGAGE")).gameOver(7);
        Host.waitFor(() -> !game.loadingDialog.isShowing());
        // There are two key requests in all, but the save count stays at one from the first round.
        assertEquals(2, Collections.frequency(server.requests(), "GET /api/single_key"));
        assertEquals(1, Collections.frequency(server.requests(), "POST /api/save_score"));
    }

    @Test
    public void eventPushesWarnThenEndTheGame() {
        Game event = gameList().adapter.games.get(0);
        // Opened directly in event mode with event id 1, without going through the join screens.
        WebViewActivity game = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("game", event).putExtra("isEvent", true).putExtra("eventId", 1)).setup().get();
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        // Pushes arrive as local broadcasts with action "event" and the push name in the "event"
        // extra.
        broadcasts.sendBroadcast(new Intent("event").putExtra("event", "END_GAME_WARNING"));
        Host.waitFor(() -> text(R.string.msg_five_minutes).equals(ShadowToast.getTextOfLatestToast()));
        broadcasts.sendBroadcast(new Intent("event").putExtra("event", "END_GAME_FORCE_LOGOUT"));
        Host.waitFor(() -> Host.dialog(PopUpDialog.class) != null);
        PopUpDialog popUp = Host.dialog(PopUpDialog.class);
        assertEquals(text(R.string.msg_times_up), popUp.textViewMessage.getText().toString());
        // OK on the times-up dialog ends the game with RESULT_OK.
        Host.click(popUp.findViewById(R.id.button_ok));
        assertEquals(Activity.RESULT_OK, shadowOf(game).getResultCode());
    }
}
