/*
 * Covers playing a multiplayer event game in WebViewActivity: scores reported through the page's
 * NGAGE JavaScript interface, the dialogs that follow, push events that end the game, and losing
 * the network. EventSteps.play opens the game screen on the shared event, and each test drives it
 * the way the page and the system would.
 */
package com.fenvizo.letsplay;

import static com.fenvizo.letsplay.EventSteps.click;
import static com.fenvizo.letsplay.EventSteps.dialog;
import static com.fenvizo.letsplay.EventSteps.event;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.fenvizo.letsplay.activity.WebViewActivity;
import com.fenvizo.letsplay.dialog.EventOverDialog;
import com.fenvizo.letsplay.dialog.EventScoreDialog;
import com.fenvizo.letsplay.dialog.PopUpDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.guard.UserPreferences;
import bridge.WebBridge;

@RunWith(RobolectricTestRunner.class)
public class EventPlayTest {

    @Before
    public void setUp() {
        EventSteps.setUp();
    }

    /**
     * Calls the object registered on the WebView under NGAGE, as the game page's script would, to
     * report a final score.
     */
    private static void gameOver(WebViewActivity web, int score) {
        ((WebBridge) shadowOf(web.mWebView).getJavascriptInterface("NGAGE")).gameOver(score);
    }

    @Test
    public void playAgainSpendsABlingUntilNoneIsLeft() {
        // Starting with 2 Bling, the retry prompt shows 1 left, and accepting it leaves 0 stored
        // in UserPreferences.
        EventSteps.ann.coins = 2;
        WebViewActivity web = EventSteps.play();
        gameOver(web, 7);
        EventScoreDialog again = dialog(EventScoreDialog.class);
        assertEquals("Try again?\n(1 Bling left)", again.textViewMessage.getText().toString());
        click(again.findViewById(R.id.button_yes));
        Host.waitFor(() -> new UserPreferences(web).getUser().getCoins() == 0);

        // With no Bling left, the next score opens the over dialog with that score and the
        // not-enough-token message.
        gameOver(web, 9);
        EventOverDialog over = dialog(EventOverDialog.class);
        assertEquals("9", over.textViewScore.getText().toString());
        assertEquals(web.getString(R.string.msg_not_enough_token), over.textViewMessage.getText().toString());
        click(over.findViewById(R.id.button_ok));
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
    }

    @Test
    public void aScoreAfterTheEventsEndIsSubmittedAndTheEventIsOver() {
        WebViewActivity web = EventSteps.play();
        // An end date 1 ms in the past makes the next score arrive after the event.
        event.endDate = System.currentTimeMillis() - 1;
        gameOver(web, 5);
        assertEquals(web.getString(R.string.msg_score_submitted), dialog(EventOverDialog.class).textViewMessage.getText().toString());
    }

    @Test
    public void endOfGamePushesWarnThenCloseTheGame() {
        WebViewActivity web = EventSteps.play();
        LocalBroadcastManager.getInstance(web).sendBroadcast(new Intent("event").putExtra("event", "END_GAME_WARNING"));
        // Local broadcasts are delivered through the main looper, so it is idled before the toast
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(web.getString(R.string.msg_five_minutes), ShadowToast.getTextOfLatestToast());

        LocalBroadcastManager.getInstance(web).sendBroadcast(new Intent("event").putExtra("event", "END_GAME_FORCE_LOGOUT"));
        PopUpDialog timesUp = dialog(PopUpDialog.class);
        assertEquals(web.getString(R.string.msg_times_up), timesUp.textViewMessage.getText().toString());
        // Acknowledging the times-up pop-up ends the game with RESULT_OK.
        click(timesUp.findViewById(R.id.button_ok));
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
    }

    @Test
    public void goingOfflineInAnEventClosesTheGame() {
        WebViewActivity web = EventSteps.play();
        // Clearing the active network and sending the connectivity broadcast takes the device
        // offline. The game then shows the offline pop-up, and closing it finishes the screen.
        shadowOf((ConnectivityManager) web.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        web.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        PopUpDialog offline = dialog(PopUpDialog.class);
        assertEquals(web.getString(R.string.msg_offline), offline.textViewMessage.getText().toString());
        click(offline.findViewById(R.id.button_close));
        assertTrue(web.isFinishing());
    }
}
