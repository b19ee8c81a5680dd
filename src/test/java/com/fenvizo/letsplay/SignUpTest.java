/*
 * Drives MobilePinNameActivity's three-page pager (number, PIN, nickname) against the test server.
 * open follows the main screen's redirect for a newly joined player, and toPinPage and
 * toNotifyDialog build on it to reach later steps. page finds a pager fragment by type, and click
 * runs the main looper after each tap. A pendingAction of -1 is the tests' signal that no sign-up
 * request is outstanding, and the PIN is always read back from the server with pinFor.
 */
package com.fenvizo.letsplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fenvizo.letsplay.activity.MainNavigationActivity;
import com.fenvizo.letsplay.activity.MobilePinNameActivity;
import com.fenvizo.letsplay.activity.SplashActivity;
import com.fenvizo.letsplay.dialog.NotifyDialog;
import com.fenvizo.letsplay.fragment.MsisdnFragment;
import com.fenvizo.letsplay.fragment.NameFragment;
import com.fenvizo.letsplay.fragment.PincodeFragment;
import com.fenvizo.letsplay.model.User;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.guard.UserPreferences;

// J2: a new device's player signs up with a mobile number, the PIN the server issued and a nickname.
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    /**
     * Eleven digits, the length the number page accepts. The ten-digit "0917123456" below is
     * rejected.
     */
    static final String NUMBER = "09171234567";

    /**
     * Set by open; every helper reads the pager and fragments through it.
     */
    MobilePinNameActivity activity;

    @Before
    public void setUp() {
        Host.sign();
        Host.server().reset();
    }

    @Test
    public void newPlayerSignsUpWithNumberPinAndNickname() {
        toPinPage();
        // An accepted number moves the pager from page 0 to page 1.
        assertEquals(1, activity.mViewPager.getCurrentItem());
        // Setting the PIN text alone submits it; no button is clicked before the pager reaches
        // page 2.
        page(PincodeFragment.class).textFieldPincode.setText(Host.server().pinFor(NUMBER));
        Host.waitFor(() -> activity.mViewPager.getCurrentItem() == 2);
        NameFragment name = page(NameFragment.class);
        name.editTextNickname.setText("Ana");
        click(name.rootView.findViewById(R.id.button_ok));
        Host.waitFor(activity::isFinishing);
        assertEquals(MainNavigationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        User user = new UserPreferences(activity).getUser();
        assertEquals(NUMBER, user.getMobileNumber());
        assertEquals("Ana", user.getNickname());
        // Verification is also recorded on the server's copy of the player.
        assertTrue(Host.server().playerByNumber(NUMBER).verified);
    }

    @Test
    public void numberOfWrongLengthOrEmptyNicknameSendsNothingAndBackReturnsToTheNumber() {
        open();
        // A ten-digit number leaves pendingAction at -1 and the pager on page 0, and sends no
        // check request.
        enterNumber("0917123456");
        assertEquals(-1, activity.pendingAction);
        assertEquals(0, activity.mViewPager.getCurrentItem());
        assertFalse(Host.server().requests().contains("POST /api/check_mobile_number"));
        enterNumber(NUMBER);
        Host.waitFor(() -> activity.pendingAction == -1);
        // Back on the PIN page returns to the number page, and the number is then entered again.
        activity.onBackPressed();
        assertEquals(0, activity.mViewPager.getCurrentItem());
        enterNumber(NUMBER);
        Host.waitFor(() -> activity.pendingAction == -1);
        page(PincodeFragment.class).textFieldPincode.setText(Host.server().pinFor(NUMBER));
        Host.waitFor(() -> activity.mViewPager.getCurrentItem() == 2);
        // An empty nickname: the click must neither start a request nor send update_player.
        click(page(NameFragment.class).rootView.findViewById(R.id.button_ok));
        assertEquals(-1, activity.pendingAction);
        assertFalse(Host.server().requests().contains("POST /api/update_player"));
    }

    @Test
    public void wrongPinIsClearedAndResendAfterTheCountdownIssuesAnother() {
        toPinPage();
        PincodeFragment pin = page(PincodeFragment.class);
        // Chooses a PIN that cannot match: "000000", or "111111" when "000000" is the one issued.
        pin.textFieldPincode.setText(Host.server().pinFor(NUMBER).equals("000000") ? "111111" : "000000");
        Host.waitFor(() -> "Invalid PIN code.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", pin.textFieldPincode.getText().toString());
        assertFalse(pin.buttonResend.isEnabled());
        // Thirty seconds of main-looper time let the resend countdown finish, which re-enables the
        // button and hides the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(pin.buttonResend.isEnabled());
        assertEquals(View.GONE, pin.textViewCountdown.getVisibility());
        click(pin.buttonResend);
        Host.waitFor(() -> pin.textViewCountdown.getVisibility() == View.VISIBLE);
        assertFalse(pin.buttonResend.isEnabled());
        // Two check requests: the first number entry and the resend.
        assertEquals(2, Collections.frequency(Host.server().requests(), "POST /api/check_mobile_number"));
        // The PIN issued by the resend is accepted.
        pin.textFieldPincode.setText(Host.server().pinFor(NUMBER));
        Host.waitFor(() -> activity.mViewPager.getCurrentItem() == 2);
    }

    @Test
    public void playerVerifiedOnAnotherDeviceProceedsHere() {
        // The NotifyDialog appears because the number already belongs to Bob on device-2.
        // Proceeding keeps his account here.
        click(toNotifyDialog().findViewById(R.id.button_proceed));
        Host.waitFor(activity::isFinishing);
        assertEquals(MainNavigationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        UserPreferences session = new UserPreferences(activity);
        assertEquals("Bob", session.getUser().getNickname());
        // Proceeding moves the server player's device id to this device's stored id.
        assertEquals(session.getDeviceId(), Host.server().playerByNumber(NUMBER).deviceId);
    }

    @Test
    public void playerVerifiedOnAnotherDeviceSwitchesAndStartsOver() {
        click(toNotifyDialog().findViewById(R.id.button_switch));
        assertTrue(activity.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Switching clears the stored number and leaves the server player on device-2.
        assertEquals("", new UserPreferences(activity).getUser().getMobileNumber());
        assertEquals("device-2", Host.server().playerByNumber(NUMBER).deviceId);
    }

    @Test
    public void pendingStepIsResentByRetryAfterReconnect() {
        open();
        // While the server is offline the number check fails, a snackbar with a retry action is
        // shown, and no PIN is issued.
        Host.server().setOffline(true);
        enterNumber(NUMBER);
        Host.waitFor(() -> activity.snackbar != null && activity.snackbar.isShownOrQueued());
        assertNull(Host.server().pinFor(NUMBER));
        Host.server().setOffline(false);
        // The retry action is the design library's snackbar action view. Tapping it resends the
        // pending number check.
        click(activity.snackbar.getView().findViewById(android.support.design.R.id.snackbar_action));
        Host.waitFor(() -> activity.pendingAction == -1);
        assertNotNull(Host.server().pinFor(NUMBER));
        assertEquals(1, activity.mViewPager.getCurrentItem());
    }

    void toPinPage() {
        open();
        enterNumber(NUMBER);
        Host.waitFor(() -> activity.pendingAction == -1);
    }

    NotifyDialog toNotifyDialog() {
        // Registers Bob with NUMBER on device-2 first, so PIN verification finds an existing
        // player.
        Host.server().addPlayer("Bob", NUMBER, "uuid-2", "device-2", 5);
        toPinPage();
        page(PincodeFragment.class).textFieldPincode.setText(Host.server().pinFor(NUMBER));
        // Polls until the newest dialog is the NotifyDialog.
        Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof NotifyDialog);
        return (NotifyDialog) ShadowDialog.getLatestDialog();
    }

    // As the app would after JOIN: the main screen sends a player with the placeholder number here.
    void open() {
        // The new player needs the placeholder number for the main screen to redirect to sign-up.
        Host.signInNew();
        MainNavigationActivity main = Robolectric.buildActivity(MainNavigationActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MobilePinNameActivity.class.getName(), next.getComponent().getClassName());
        activity = Robolectric.buildActivity(MobilePinNameActivity.class, next).setup().get();
        // The PIN page being attached shows the pager has created its pages.
        Host.waitFor(() -> page(PincodeFragment.class) != null);
    }

    void enterNumber(String number) {
        MsisdnFragment msisdn = page(MsisdnFragment.class);
        msisdn.editTextMsisdn.setText(number);
        click(msisdn.rootView.findViewById(R.id.button_ok));
    }

    <T> T page(Class<T> type) {
        // Returns the first attached fragment of the given type, or null while the pager has not
        // attached one.
        for (Object fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        return null;
    }

    // Butter Knife's click debounce is enabled again by a post to the main looper.
    static void click(View view) {
        // performClick returns false when no listener ran, so a tap that does nothing fails here.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
