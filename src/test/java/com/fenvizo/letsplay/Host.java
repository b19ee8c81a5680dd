/*
 * Test helpers for Robolectric: they give the app package a signature, store a known player on the
 * device, and drive the UI against the stub game server. Tests call sign() and reset the server in
 * setup before seeding data, because sign() also reopens ButterKnife's static click gate. signIn
 * writes the player through UserPreferences, so an activity built afterwards finds it stored.
 * waitFor advances the paused main looper in 10 ms steps while real time passes. The click, dialog
 * and started lookups read what Robolectric recorded.
 */
package com.fenvizo.letsplay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.guard.UserPreferences;

import butterknife.internal.DebouncingOnClickListener;

import com.fenvizo.letsplay.model.User;

import stub.GameServer;

// The host's part in tests: the stub server, a signed package, and waiting for replies that
// arrive on OkHttp threads while the main looper is paused.
public final class Host {

    private Host() {
    }

    /**
     * Returns whatever GameServer.shared() gives. Its checked IOException is rethrown unchecked,
     * so setup methods and lambdas need no throws clause.
     */
    public static GameServer server() {
        try {
            return GameServer.shared();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // An installed package always carries its signing certificate; Robolectric's has none.
    public static void sign() {
        Context context = RuntimeEnvironment.getApplication();
        // Edits Robolectric's own mutable PackageInfo for this package, so later PackageManager
        // queries in the same test see the change.
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        // Replaces any existing signatures with exactly one.
        info.signatures = new Signature[] {new Signature(new byte[] {1, 2, 3, 4})};
        // Reopening clicks here means every test that signs in its setup starts with ButterKnife
        // accepting clicks.
        enableClicks();
    }

    // ButterKnife blocks clicks until the looper runs once after a click; a test that ends before
    // that would leave them blocked for the next tests.
    private static void enableClicks() {
        try {
            // The flag is a private static field, which is why this uses reflection and passes a
            // null target to setBoolean. If the field is absent, the lookup fails and surfaces as
            // IllegalStateException.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // A player the server knows, stored on the device as a finished join stores it.
    public static User signIn(GameServer.Player player) {
        User user = new User();
        user.set_id(player.id);
        user.setCoins(player.coins);
        user.setNickname(player.nickname);
        user.setMobileNumber(player.mobileNumber);
        user.setToken(player.token);
        user.setReferralCode(player.referralCode);
        user.setHasReferral(player.hasReferral);
        // The user record and the device id are both stored before any activity is built. Tests
        // always build their activities after this call.
        UserPreferences preferences = new UserPreferences(RuntimeEnvironment.getApplication());
        preferences.saveUser(user);
        preferences.setDeviceId(player.deviceId);
        return user;
    }

    // A new device's player as JOIN leaves it: named after the placeholder number the join sends
    // (the time in ms, 13 digits), which is not verified yet.
    public static User signInNew() {
        // The 13-digit millisecond string serves as both the mobile number and the nickname
        // suffix. The call also passes an empty third field and 0 coins.
        String number = String.valueOf(System.currentTimeMillis());
        GameServer.Player player = server().addPlayer("player-" + number, number, "", "device-1", 0);
        // Leaves the player unverified: the number has been sent by the join but not yet
        // confirmed.
        player.verified = false;
        return signIn(player);
    }

    // Runs the main looper, 10 ms of its clock per 10 ms of real time, until done or 10 s pass.
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Moves the paused looper's clock on by 10 ms and runs whatever falls due in that
            // window.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // This check comes after each idle, so even a condition that is already true runs the
            // looper once. waitFor(() -> true) is therefore a single 10 ms step.
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // The sleep gives OkHttp threads real time to reach the server and post their
                // replies back. Idling alone would cycle the looper almost instantly, and the 10 s
                // deadline would be spent without them.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt is turned into a test failure rather than swallowed.
                throw new AssertionError(e);
            }
        }
    }

    // The latest dialog of this type that is still showing, or null.
    public static <T extends Dialog> T dialog(Class<T> type) {
        T found = null;
        // The loop never stops early, so the last matching dialog in the shown list wins.
        // Dismissed dialogs are skipped by the isShowing check.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) found = type.cast(d);
        return found;
    }

    // A user's taps come apart in time, so each one gets past ButterKnife's block.
    public static void click(View view) {
        enableClicks();
        view.performClick();
    }

    // The next started intent for this activity class name or action, skipping others; or null.
    public static Intent started(String classOrAction) {
        Intent intent;
        // Each getNextStartedActivity call removes one intent from the queue. Skipped intents are
        // therefore gone for later calls, and the loop ends on a match or when the queue returns
        // null.
        do intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // An intent matches on its action, or on its component's class name when it has an
        // explicit component.
        while (intent != null && !classOrAction.equals(intent.getAction())
                && !(intent.getComponent() != null && classOrAction.equals(intent.getComponent().getClassName())));
        return intent;
    }
}
