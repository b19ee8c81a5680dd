/*
 * Drives MainNavigationActivity under Robolectric against the in-process GameServer and checks
 * what it opens at start: the promo pager for announcements, the bling ranking in default
 * SharedPreferences, the referral dialog and the tutorial that follows it. Each test resets the
 * server and signs in a player who has a friend with a known referral code. It then builds the
 * activity, polls with Host.waitFor until a dialog, a started activity or a preference appears,
 * and clicks views by id. Server state and preferences are read back to confirm side effects, and
 * noRequestInFlight lets a test wait until every Retrofit client's OkHttp dispatcher is idle.
 */
package com.fenvizo.letsplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.fenvizo.letsplay.activity.MainNavigationActivity;
import com.fenvizo.letsplay.activity.PromoDialogActivity;
import com.fenvizo.letsplay.api.ApiClient;
import com.fenvizo.letsplay.dialog.ReferralDialog;
import com.fenvizo.letsplay.dialog.tutorial.GameTutorial;
import com.fenvizo.letsplay.fragment.PromoFragment;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;

import stub.GameServer;

// J9: the prompts MainNavigationActivity opens from ANNOUNCEMENT, and SYSTEM's bling ranking.
@RunWith(RobolectricTestRunner.class)
public class StartPromptsTest {

    /**
     * friend exists on the server only as the owner of a valid referral code; me is the player
     * signed in on the device.
     */
    private GameServer.Player friend, me;

    @Before
    public void setUp() {
        Host.sign();
        Host.server().reset();
        friend = Host.server().addPlayer("friend", "09170000001", "u0", "d0", 10);
        me = Host.server().addPlayer("ann", "09171234567", "u1", "d1", 10);
        Host.signIn(me);
    }

    @Test
    public void announcementsOpenTheBannerPagerAndTheBlingRankingIsStored() {
        String url = Host.server().url();
        // Both files belong to one announcement, and the test expects one pager page per file, so
        // the adapter count and the indicator dots are both 2.
        Host.server().addAnnouncement(url + "/game/1.png", url + "/game/2.png");
        // The list 500, 300 is expected to be stored in order as rank_1 and rank_2, so rank_1 is
        // checked directly once rank_2 is seen.
        Host.server().setBlingRanking(500, 300);
        Robolectric.buildActivity(MainNavigationActivity.class).setup();
        // Waits for both the promo start and the ranking write, because they come from separate
        // server answers and neither order is fixed.
        Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null && prefs().getInt("rank_2", 0) == 300);
        assertEquals(500, prefs().getInt("rank_1", 0));
        // With announcements present the referral dialog is not expected, although me has not
        // entered a referral.
        assertNull(Host.dialog(ReferralDialog.class));
        // Robolectric records started activities without launching them, so the recorded intent is
        // used to build the PromoDialogActivity by hand.
        PromoDialogActivity promo = Robolectric.buildActivity(PromoDialogActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertEquals(2, promo.mViewPager.getAdapter().getCount());
        // Index 1 is the second page, which shows the pager has created a fragment for each file.
        assertTrue(promo.getSupportFragmentManager().getFragments().get(1) instanceof PromoFragment);
        assertEquals(2, promo.mIndicator.getChildCount());
        promo.findViewById(R.id.button_close).performClick();
        assertTrue(promo.isFinishing());
    }

    @Test
    public void anAcceptedReferralCodeLeadsToTheTutorialWhoseButtonsStepThroughToDone() {
        // A pasted code with a space around it is sent trimmed.
        GameTutorial tutorial = submitReferral(" " + friend.referralCode);
        // The toast carries the server's message for an accepted code, which names the owner of
        // the code.
        assertEquals("Referral code of friend accepted.", ShadowToast.getTextOfLatestToast());
        assertTrue(Host.server().player(me.id).hasReferral);
        // The pages run 01, 03, 02, 04, 05.
        View[] pages = {tutorial.layoutTutorial01, tutorial.layoutTutorial03, tutorial.layoutTutorial02, tutorial.layoutTutorial04, tutorial.layoutTutorial05};
        // next[i] is the button on pages[i] that moves to pages[i + 1]; four buttons cover five
        // pages, and the last page is left with button_gotit.
        int[] next = {R.id.button_bling, R.id.button_game, R.id.button_battle, R.id.button_marketplace};
        for (int i = 0; i < next.length; i++) {
            tutorial.findViewById(next[i]).performClick();
            Host.waitFor(() -> true);
            assertEquals(View.GONE, pages[i].getVisibility());
            assertEquals(View.VISIBLE, pages[i + 1].getVisibility());
        }
        tutorial.findViewById(R.id.button_gotit).performClick();
        assertFalse(tutorial.isShowing());
        // Finishing the tutorial is recorded under isTutorialDone in the default preferences.
        assertTrue(prefs().getBoolean("isTutorialDone", false));
    }

    @Test
    public void aRefusedReferralCodeIsToldAndTheTutorialStillFollows() {
        // A code that matches no player is refused, and the tutorial still appears, because
        // submitReferral waits for GameTutorial before it returns.
        submitReferral("ZZZZZZ");
        assertEquals("Sorry! Invalid referral code.", ShadowToast.getTextOfLatestToast());
        assertFalse(Host.server().player(me.id).hasReferral);
    }

    @Test
    public void closedReferralAndSkippedTutorialDoNotComeBack() {
        // The second MainNavigationActivity reads the same preferences, so neither prompt is
        // expected to come back.
        Robolectric.buildActivity(MainNavigationActivity.class).setup();
        Host.waitFor(() -> Host.dialog(ReferralDialog.class) != null);
        Host.dialog(ReferralDialog.class).findViewById(R.id.button_close).performClick();
        Host.waitFor(() -> Host.dialog(GameTutorial.class) != null);
        Host.dialog(GameTutorial.class).findViewById(R.id.button_skip).performClick();
        Robolectric.buildActivity(MainNavigationActivity.class).setup();
        // Waits until every call has left OkHttp, so the start-up answers that could open a prompt
        // have arrived before the dialogs are asserted absent.
        Host.waitFor(StartPromptsTest::noRequestInFlight);
        Host.waitFor(() -> true);
        // Confirms the announcement request was sent, so the null dialogs below do not come from
        // asserting too early.
        assertTrue(Host.server().requests().contains("GET /system/announcement"));
        assertNull(Host.dialog(ReferralDialog.class));
        assertNull(Host.dialog(GameTutorial.class));
    }

    /**
     * Builds the activity, enters code in the referral dialog, presses the neutral button and
     * returns the tutorial that opens next, whether or not the code was accepted.
     */
    private static GameTutorial submitReferral(String code) {
        Robolectric.buildActivity(MainNavigationActivity.class).setup();
        Host.waitFor(() -> Host.dialog(ReferralDialog.class) != null);
        ReferralDialog referral = Host.dialog(ReferralDialog.class);
        referral.editTextReferralCode.setText(code);
        referral.findViewById(R.id.button_neutral).performClick();
        Host.waitFor(() -> Host.dialog(GameTutorial.class) != null);
        return Host.dialog(GameTutorial.class);
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    // A reply is handed to the main looper before its call leaves the dispatcher.
    static boolean noRequestInFlight() {
        // All three clients must be idle; a running or queued call in any one dispatcher makes the
        // check false.
        for (Retrofit retrofit : new Retrofit[] {ApiClient.apiRetrofit, ApiClient.systemRetrofit, ApiClient.applicationRetrofit}) {
            Dispatcher dispatcher = ((OkHttpClient) retrofit.callFactory()).dispatcher();
            if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0) return false;
        }
        return true;
    }
}
