/*
 * Feeds Firebase push payloads into MyFirebaseMessagingService.onMessageReceived and checks what
 * reaches the screen in front, the stored preferences, the posted notification and the intent a
 * tap on it opens. setUp signs in a player holding 10 coins and adds a game named "Jump". push
 * wraps a JSON string under the "payload" data key with a fixed title and body, so every
 * notification's title is "Jump news". Most tests build MainNavigationActivity first so a screen
 * is in front to receive the message. Rebuilding that activity with the intent from tap replays
 * the tap on the notification.
 */
package com.fenvizo.letsplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.fenvizo.letsplay.activity.GameRankingActivity;
import com.fenvizo.letsplay.activity.JoinEventActivity;
import com.fenvizo.letsplay.activity.MainNavigationActivity;
import com.fenvizo.letsplay.activity.SplashActivity;
import com.fenvizo.letsplay.activity.WebViewActivity;
import com.fenvizo.letsplay.dialog.PopUpDialog;
import com.fenvizo.letsplay.dialog.ReferralDialog;
import com.fenvizo.letsplay.dialog.TokensDialog;
import com.fenvizo.letsplay.fragment.HomeNewFragment;
import com.fenvizo.letsplay.model.Game;
import com.fenvizo.letsplay.service.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import controller.HomeController;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.GameServer;

// J10: push messages through MyFirebaseMessagingService to the screen in front and the notification.
@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {

    /**
     * Recreated in setUp for every test; the win payloads compare their playerId with me.id.
     */
    private GameServer.Player me;
    private GameServer.Game game;

    @Before
    public void setUp() {
        Host.sign();
        // The server is reset before any player or game is added, so earlier tests' data is not
        // seen.
        Host.server().reset();
        me = Host.server().addPlayer("ann", "09171234567", "u1", "d1", 10);
        Host.signIn(me);
        game = Host.server().addGame("Jump", "portrait");
    }

    @Test
    public void aTokenPushShowsTheTotalSavesTheCoinsAndItsNotificationOpensTheMainScreen() {
        Robolectric.buildActivity(MainNavigationActivity.class).setup();
        // The payload carries 5 as the amount received and 150 as the player's new total. The
        // preference must hold 150, not 10 + 5.
        push("{\"token\":5,\"player\":{\"coins\":150}}");
        // The toast appears asynchronously, so the test polls until one exists before reading its
        // text.
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("You received 5 Bling. You now have 150 Bling.", ShadowToast.getTextOfLatestToast());
        assertEquals(150, prefs().getInt("coins", 0));
        assertEquals("Jump news", shadowOf(notification()).getContentTitle());
        assertEquals(MainNavigationActivity.class.getName(), tap().getComponent().getClassName());
    }

    @Test
    public void anotherPlayersWinSavesNoCoinsAndItsTapOpensTheGameRanking() {
        Robolectric.buildActivity(MainNavigationActivity.class).setup();
        // me.id + 1 is never the signed-in player's id, so this win belongs to someone else.
        push(win(me.id + 1));
        // The condition is already true, so this call does only Host.waitFor's other work before
        // the coins are checked.
        Host.waitFor(() -> true);
        // Another player's win leaves the stored coins at the starting 10.
        assertEquals(10, prefs().getInt("coins", 0));
        Robolectric.buildActivity(MainNavigationActivity.class, tap()).setup();
        assertEquals(GameRankingActivity.class.getName(), startedActivity());
    }

    @Test
    public void theOwnWinSavesTheTotalAndItsTapShowsTheTokensDialog() {
        Robolectric.buildActivity(MainNavigationActivity.class).setup();
        push(win(me.id));
        // The stored coins become the payload's totalCoins of 220, not 10 + 20.
        Host.waitFor(() -> prefs().getInt("coins", 0) == 220);
        Robolectric.buildActivity(MainNavigationActivity.class, tap()).setup();
        // The message combines the payload's coins (20) with its game name ("Jump").
        assertEquals("20 bling for being a top scorer in Jump", Host.dialog(TokensDialog.class).textViewMessage.getText().toString());
    }

    @Test
    public void eventPushesJoinTheStartedEventClearTheCardAndAskForTheResult() {
        long now = System.currentTimeMillis();
        // The event has a prize of 100, started a minute ago and ends in ten minutes, so it is
        // running when the start push arrives.
        GameServer.Event event = Host.server().addEvent(game.id, 100, now - 60000, now + 600000);
        MainNavigationActivity main = Robolectric.buildActivity(MainNavigationActivity.class).setup().get();
        push("{\"event\":\"EVENT_START_MULTIPLAYER\"}");
        // The start push is expected to join the running event and open JoinEventActivity.
        Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(JoinEventActivity.class.getName(), startedActivity());
        // The home tab's controller holds the fragment whose event field backs the home card.
        HomeNewFragment home = ((HomeController) main.homeListener).fragment;
        Host.waitFor(() -> home.event != null);
        // The end push must clear the card's event that the start push set.
        push("{\"event\":\"EVENT_END_MULTIPLAYER\"}");
        Host.waitFor(() -> home.event == null);
        // A push carrying only an eventId must make the app request that event's result.
        push("{\"eventId\":\"" + event.id + "\"}");
        Host.waitFor(() -> Host.server().requests().contains("GET /api/event_result"));
    }

    @Test
    public void anEventStartWithNoEventScheduledJoinsNothing() {
        Robolectric.buildActivity(MainNavigationActivity.class).setup();
        push("{\"event\":\"EVENT_START_MULTIPLAYER\"}");
        // Waiting for at least two schedule requests, with none still in flight, means the push's
        // lookup has finished. Without this, the absence of a join request below would prove
        // nothing.
        Host.waitFor(() -> Collections.frequency(Host.server().requests(), "GET /api/schedule_event") >= 2
                && StartPromptsTest.noRequestInFlight());
        Host.waitFor(() -> true);
        assertFalse(Host.server().requests().contains("POST /api/join_multiplayer"));
    }

    @Test
    public void aForcedLogoutKeepsOnlyTheDeviceIdANewTokenStored() {
        Robolectric.buildActivity(MainNavigationActivity.class).setup();
        // The referral dialog is awaited first so the main screen has finished starting before the
        // token and logout arrive.
        Host.waitFor(() -> Host.dialog(ReferralDialog.class) != null);
        // onNewToken gives the service "device-2" as the new device token. After the logout it
        // must be the only stored preference.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("device-2");
        push("{\"event\":\"FORCE_LOGOUT\"}");
        Host.waitFor(() -> Host.dialog(PopUpDialog.class) != null);
        Host.dialog(PopUpDialog.class).findViewById(R.id.button_ok).performClick();
        // Comparing the whole preference map proves the logout removed every other stored key.
        assertEquals(Collections.singletonMap("deviceId", "device-2"), prefs().getAll());
        assertEquals(SplashActivity.class.getName(), startedActivity());
    }

    @Test
    public void aForcedLogoutOpenedFromItsNotificationAlsoLeavesForTheSplash() {
        // No activity is in front here, so only the notification is posted. The tap below then
        // delivers the logout.
        push("{\"event\":\"FORCE_LOGOUT\"}");
        Host.waitFor(() -> true);
        Robolectric.buildActivity(MainNavigationActivity.class, tap()).setup();
        Host.waitFor(() -> Host.dialog(PopUpDialog.class) != null);
        Host.click(Host.dialog(PopUpDialog.class).findViewById(R.id.button_ok));
        assertEquals(SplashActivity.class.getName(), startedActivity());
    }

    @Test
    public void anEndGameWarningReachesTheEventGame() {
        // A Game built from JSON with only _id and url, pointing at the test server's game page.
        Game played = new Gson().fromJson("{\"_id\":" + game.id + ",\"url\":\"" + Host.server().url() + "/game/1.html\"}", Game.class);
        // isEvent marks the game as an event game. The end-game warning toast is expected only in
        // that case.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("game", played).putExtra("isEvent", true);
        Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        push("{\"event\":\"END_GAME_WARNING\"}");
        Host.waitFor(() -> "5 minutes left in this event!".equals(ShadowToast.getTextOfLatestToast()));
        // The notification's tap intent carries the push's event name under "event".
        assertEquals("END_GAME_WARNING", tap().getStringExtra("event"));
    }

    /**
     * Builds a top-scorer payload for this game worth 20 coins, with a new total of 220, credited
     * to playerId.
     */
    private String win(int playerId) {
        return "{\"game\":{\"_id\":" + game.id + ",\"name\":\"Jump\"},\"coins\":20,\"totalCoins\":220,\"playerId\":" + playerId + "}";
    }

    /**
     * The service reads the app's JSON from the "payload" data key. The gcm.notification.* keys
     * make the RemoteMessage carry a notification title and body.
     */
    private static void push(String payload) {
        Bundle message = new Bundle();
        message.putString("payload", payload);
        message.putString("gcm.notification.title", "Jump news");
        message.putString("gcm.notification.body", "Open the app");
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(message));
    }

    /**
     * Reads the notification posted with id 0 from the shadow NotificationManager.
     */
    private static Notification notification() {
        Context context = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
    }

    /**
     * The saved intent of the notification's PendingIntent is what a tap would start.
     */
    private static Intent tap() {
        return shadowOf(notification().contentIntent).getSavedIntent();
    }

    /**
     * getNextStartedActivity removes the entry it returns, so each call reads the next started
     * activity.
     */
    private static String startedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }
}
