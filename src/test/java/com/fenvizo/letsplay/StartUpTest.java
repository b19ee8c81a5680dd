/*
 * Runs SplashActivity and MainNavigationActivity under Robolectric against the GameServer and
 * checks the start-up path: the server and version checks, the join that stores the player, the
 * maintenance and update dialogs, retries on failure and network changes. Each test resets the
 * server and makes a new UserPreferences on the application. It then drives the splash by waiting
 * for a dialog class or a request count and calls SplashActivity.onSetupComplete to pass the
 * update dialog. The server's request log is the main evidence of order: a new device sends the
 * server and version checks twice and the join last.
 */
package com.fenvizo.letsplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.design.widget.Snackbar;

import app.guard.UserPreferences;

import com.fenvizo.letsplay.activity.MainNavigationActivity;
import com.fenvizo.letsplay.activity.SplashActivity;
import com.fenvizo.letsplay.dialog.MaintenanceDialog;
import com.fenvizo.letsplay.dialog.PopUpDialog;
import com.fenvizo.letsplay.dialog.UpdateDialog;

import database.DatabaseCallback;
import database.DatabaseHelper;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import storage.BaseTable;

import stub.GameServer;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    Application app;
    UserPreferences preferences;
    /**
     * Holds the real active network, saved by the first call to online, so that it can be restored
     * after being set to null.
     */
    NetworkInfo network;

    @Before
    public void setUp() {
        Host.sign();
        Host.server().reset();
        app = RuntimeEnvironment.getApplication();
        preferences = new UserPreferences(app);
    }

    @Test
    public void startStopsAtTheGuardAndBehindItANewDeviceJoinsToTheMainScreen() {
        // The payload's event, eventId, token and player.coins are expected to reach the main
        // screen as separate intent extras.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(app, SplashActivity.class)
                .putExtra("payload", "{\"event\":\"START\",\"eventId\":\"7\",\"token\":3,\"player\":{\"coins\":40}}")).setup().get();
        Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        // On a new device the first onSetupComplete only wipes local state and repeats the server
        // and version checks, which brings the count to 4; the second one sends the join.
        SplashActivity.onSetupComplete(splash);
        Host.waitFor(() -> Host.server().requests().size() == 4);
        SplashActivity.onSetupComplete(splash);
        Host.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);

        Intent main = shadowOf(splash).getNextStartedActivity();
        GameServer.Player player = Host.server().players().get(0);
        // Two server and version rounds, one for each onSetupComplete, then one join.
        assertEquals("[GET /app/server, GET /api/version, GET /app/server, GET /api/version, POST /api/join]",
                Host.server().requests().toString());
        assertEquals(MainNavigationActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(player.token, preferences.getUser().getToken());
        assertEquals(player.nickname, preferences.getUser().getNickname());
        // From the payload: event START, eventId 7, token 3 and player.coins 40, read as an int.
        assertEquals("START 7 3 40", main.getStringExtra("event") + " " + main.getStringExtra("eventId") + " "
                + main.getIntExtra("token", 0) + " " + main.getIntExtra("coins", 0));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startClearsLocalRowsAndMaintenanceEndsAtItsDialog() {
        new DatabaseHelper(app, new DatabaseCallback());
        ContentValues row = new ContentValues();
        row.put("_id", 1);
        // A row with _id 1 goes into every table the callback lists, so a count of 0 later shows
        // that the start cleared them.
        for (BaseTable table : new DatabaseCallback().getTables()) table.insert(row);
        // With maintenance on, the splash is expected to stop after GET /app/server and never ask
        // for the version.
        Host.server().setMaintenance(true);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaintenanceDialog);
        for (BaseTable table : new DatabaseCallback().getTables())
            assertEquals(0, DatabaseUtils.queryNumEntries(DatabaseHelper.instance.getReadableDatabase(), table.getTableName()));
        assertEquals(Collections.singletonList("GET /app/server"), Host.server().requests());
        assertEquals("The game is under maintenance. Please come back later.",
                ((MaintenanceDialog) ShadowDialog.getLatestDialog()).textViewMessage.getText().toString());
        // The dialog's only button finishes the splash.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_neutral).performClick();
        Host.waitFor(splash::isFinishing);
    }

    @Test
    public void firstSetupWipesTheStoredPlayerKeepsTheDeviceIdAndChecksTheServerAgain() {
        Host.signIn(Host.server().addPlayer("ann", "09170000001", "uuid-1", "device-1", 5));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        // Read before the first setup, so the assertion below can show that the wipe kept it.
        String deviceId = preferences.getDeviceId();

        SplashActivity.onSetupComplete(splash);
        Host.waitFor(() -> Host.server().requests().size() == 4);
        // The stored number is empty after the wipe, and isHttp is set, so the next start counts
        // as a device that has been set up.
        assertEquals("", preferences.getUser().getMobileNumber());
        assertEquals(deviceId, preferences.getDeviceId());
        assertTrue(preferences.preferences.getBoolean("isHttp", false));
    }

    @Test
    public void joinRefusedForAnotherDeviceLogsOutAndRestartsOtherwiseChecksTheServerAgain() {
        // The player is verified on uuid-1 and device-1, and the join is expected to be refused as
        // coming from another device, which opens the PopUpDialog.
        Host.signIn(Host.server().addPlayer("ann", "09170000001", "uuid-1", "device-1", 5));
        SplashActivity splash = behindTheGuard();
        Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PopUpDialog);
        // Closing the pop-up logs out, leaving an empty number, and starts the splash again.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_close).performClick();
        Host.waitFor(splash::isFinishing);
        assertEquals("", preferences.getUser().getMobileNumber());
        assertEquals(SplashActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // An unknown number on a reset server is refused with no differentDevice, so the app is
        // expected to go back to the server and version checks instead of logging out.
        Host.server().reset();
        // This Player is never added to the server, so its number is unknown there.
        GameServer.Player unknown = new GameServer.Player();
        unknown.mobileNumber = "09170000002";
        Host.signIn(unknown);
        behindTheGuard();
        Host.waitFor(() -> Host.server().requests().size() == 5);
        assertEquals("[GET /app/server, GET /api/version, POST /api/join, GET /app/server, GET /api/version]",
                Host.server().requests().toString());
    }

    // A splash of a device that has been set up before, after the guard has passed.
    private SplashActivity behindTheGuard() {
        // Marks the device as set up, so the single onSetupComplete goes straight to the join, as
        // the request log of the test above shows.
        preferences.preferences.edit().putBoolean("isHttp", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        SplashActivity.onSetupComplete(splash);
        return splash;
    }

    @Test
    public void versionIsRetriedFiveTimesThenRetryAndReconnectingSendItAgain() {
        // Every version request is closed unanswered, so each attempt fails.
        Host.server().setUnreachable("/api/version");
        long start = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits for the third attempt and then the snackbar, then checks five attempts and at
        // least 5000 ms elapsed, so the retries are both spaced out and capped.
        Host.waitFor(() -> splash.retryCount == 3);
        Host.waitFor(() -> splash.snackbar != null && splash.snackbar.isShown());
        assertTrue(SystemClock.uptimeMillis() - start >= 5000);
        assertEquals(5, splash.retryCount);
        assertEquals(Snackbar.LENGTH_INDEFINITE, splash.snackbar.getDuration());

        // The number of version requests before the snackbar action, so the wait below can tell
        // that a new one was sent.
        int sent = Collections.frequency(Host.server().requests(), "GET /api/version");
        Snackbar first = splash.snackbar;
        splash.snackbar.getView().findViewById(R.id.snackbar_action).performClick();
        // the retried VERSION fails too and brings a new snackbar
        Host.waitFor(() -> Collections.frequency(Host.server().requests(), "GET /api/version") > sent
                && splash.snackbar != first);
        // With no paths the unreachable set becomes empty, so the next version request is
        // answered.
        Host.server().setUnreachable();
        // Only the connectivity broadcast is left to resend the version request and hide the
        // snackbar.
        online(true);
        Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog && !splash.snackbar.isShownOrQueued());
    }

    @Test
    public void goingOfflineOnTheMainScreenHidesTheBarAndShowsTheSnackbarUntilBackOnline() {
        Host.signIn(Host.server().addPlayer("ann", "09170000001", "uuid-1", "device-1", 5));
        MainNavigationActivity main = Robolectric.buildActivity(MainNavigationActivity.class).setup().get();
        online(false);
        // Offline, the bottom navigation moves down (translationY above 0) while the snackbar
        // shows; both return once online.
        Host.waitFor(() -> main.snackbar != null && main.snackbar.isShown() && main.mBottomNavigation.getTranslationY() > 0);
        online(true);
        Host.waitFor(() -> !main.snackbar.isShownOrQueued() && main.mBottomNavigation.getTranslationY() == 0);
    }

    // Sets the device's network and sends the broadcast the system sends on a change.
    private void online(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the first call saves the network, because after going offline the active network is
        // null.
        if (network == null) network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(on ? network : null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
