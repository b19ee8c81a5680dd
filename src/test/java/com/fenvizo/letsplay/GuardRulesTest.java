/*
 * Tests VersionChecker and MaintenanceUtils directly on hand-written server answers, with a bare
 * Activity to host any dialog. checkVersion returns false both when the server's version is newer
 * and when the version fields are malformed. Only the newer-version case shows an UpdateDialog,
 * whose message names the server's version string. The maintenance flag is read as on only for an
 * explicit true.
 */
package com.fenvizo.letsplay;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.fenvizo.letsplay.dialog.UpdateDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.guard.MaintenanceUtils;
import app.guard.VersionChecker;

// The version guard and the maintenance flag as SplashActivity reads them from the server's answers.
@RunWith(RobolectricTestRunner.class)
public class GuardRulesTest {

    Activity activity;

    @Before
    public void setUp() {
        Host.sign();
        Host.server().reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void newerServerVersionAsksForAnUpdate() throws Exception {
        // org.json's lenient parser accepts the unquoted keys and single-quoted strings used here.
        JSONObject answer = new JSONObject("{data: {versionString: '1.1.0', major: 1, minor: 1, fixes: 0}}");
        assertFalse(VersionChecker.checkVersion(activity, answer));
        Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        // The spaces around the version make sure it appears in the message as a whole word.
        assertTrue(((UpdateDialog) ShadowDialog.getLatestDialog()).textViewMessage.getText().toString().contains(" 1.1.0 "));
    }

    @Test
    public void malformedVersionRefusesWithoutADialog() throws Exception {
        assertFalse(VersionChecker.checkVersion(activity, new JSONObject("{data: {versionString: '1.1.0', major: 'x'}}")));
        // Idling a second gives any posted dialog time to show before checking that none did.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void maintenanceFlagIsOnOnlyWhenTheServerSaysSo() throws Exception {
        assertTrue(MaintenanceUtils.isMaintenanceActive(new JSONObject("{data: {maintenance: true}}")));
        assertFalse(MaintenanceUtils.isMaintenanceActive(new JSONObject("{data: {maintenance: false}}")));
        // A missing maintenance key counts as off.
        assertFalse(MaintenanceUtils.isMaintenanceActive(new JSONObject("{data: {}}")));
    }
}
