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
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        info.signatures = new Signature[] {new Signature(new byte[] {1, 2, 3, 4})};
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
        UserPreferences preferences = new UserPreferences(RuntimeEnvironment.getApplication());
        preferences.saveUser(user);
        preferences.setDeviceId(player.deviceId);
        return user;
    }

    // Runs the main looper, 10 ms of its clock per 10 ms of real time, until done or 10 s pass.
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    // A user's taps come apart in time: ButterKnife drops a tap until the main looper has run the
    // re-enable task of the one before, and Robolectric drops that task between tests.
    public static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }

    // The latest shown dialog of this type, or null.
    public static <T extends Dialog> T dialog(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) if (type.isInstance(shown.get(i))) return type.cast(shown.get(i));
        return null;
    }

    // The next started intent for this activity class name or action, skipping others; or null.
    public static Intent started(String classOrAction) {
        Intent intent;
        do intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent != null && !classOrAction.equals(intent.getAction())
                && !(intent.getComponent() != null && classOrAction.equals(intent.getComponent().getClassName())));
        return intent;
    }
}
