/*
 * Checks MainNavigationActivity against the stub server: the header's nickname, referral code and
 * coins, the games saved to GamePromoTable, and the home fragment's event card. It also covers the
 * battle and quick-play buttons, switching tabs with the bottom navigation, and the coins button's
 * redeem dialogs. Each test fills a freshly reset server, signs the player in and only then builds
 * the main screen, so the screen loads that data on creation. shown reads which fragment the
 * container holds after a tab switch.
 */
package com.fenvizo.letsplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.fenvizo.letsplay.activity.GameListActivity;
import com.fenvizo.letsplay.activity.MainNavigationActivity;
import com.fenvizo.letsplay.dialog.RedeemDialog;
import com.fenvizo.letsplay.dialog.SubscribeDialog;
import com.fenvizo.letsplay.fragment.HomeNewFragment;
import com.fenvizo.letsplay.fragment.LeaderboardFragment;
import com.fenvizo.letsplay.fragment.MarketPlaceFragment;
import com.fenvizo.letsplay.model.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import app.db.GamePromoTable;
import app.guard.UserPreferences;
import app.widget.AppUtils;
import controller.HomeController;
import database.DatabaseHelper;
import stub.GameServer;

// J3: the main screen's header, home tab and event card, and the coins button.
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    private GameServer server;

    @Before
    public void setUp() {
        Host.sign();
        server = Host.server();
        server.reset();
        // Dropping the helper instance lets the one-record count below see only this test's game.
        DatabaseHelper.instance = null;
    }

    private static MainNavigationActivity main() {
        return Robolectric.buildActivity(MainNavigationActivity.class).setup().get();
    }

    private static Fragment shown(MainNavigationActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void homeTabShowsPlayerStoresGamesFillsTheEventCardAndStartsPlay() {
        GameServer.Game game = server.addGame("Tap Tap", "portrait");
        // The event started a minute ago and lasts two hours, so it is live.
        long start = System.currentTimeMillis() - 60000, end = start + 7200000;
        server.addEvent(game.id, 900, start, end);
        GameServer.Player player = server.addPlayer("Ana", "09170000001", "u1", "d1", 7);
        Host.signIn(player);
        MainNavigationActivity activity = main();

        assertEquals("Ana", activity.textViewNickname.getText().toString());
        assertEquals(player.referralCode, activity.textViewReferralCode.getText().toString());
        // Coins show as the plain balance set on the player.
        assertEquals("7", activity.textViewCoins.getText().toString());
        Host.waitFor(() -> new GamePromoTable(0).loadRecords() != null);
        // One game on the server gives one saved record.
        assertEquals(1, new GamePromoTable(0).loadRecords().size());
        HomeNewFragment home = ((HomeController) activity.homeListener).fragment;
        Host.waitFor(() -> home.textViewBling.getText().length() > 0);
        // Day and short month appear on two lines, formatted in the device locale.
        assertEquals(new SimpleDateFormat("dd\nMMM").format(new Date(start)), home.textViewDate.getText().toString());
        assertEquals("900\nBling", home.textViewBling.getText().toString());
        assertEquals(AppUtils.formatTime(start), home.textViewStartTime.getText().toString());
        assertEquals(AppUtils.formatTime(end), home.textViewEndTime.getText().toString());

        Host.click(home.getView().findViewById(R.id.button_battle));
        // Battle on a live event sends the join request.
        Host.waitFor(() -> server.requests().contains("POST /api/join_multiplayer"));
        Host.click(home.getView().findViewById(R.id.button_quickplay));
        // Quick play opens the game list.
        assertNotNull(Host.started(GameListActivity.class.getName()));

        activity.mBottomNavigation.setSelectedItemId(R.id.action_marketplace);
        Host.waitFor(() -> shown(activity) instanceof MarketPlaceFragment);
        activity.mBottomNavigation.setSelectedItemId(R.id.action_leaderboard);
        // The leaderboard counts as ready only once its parent view turns visible.
        Host.waitFor(() -> shown(activity) instanceof LeaderboardFragment
                && ((LeaderboardFragment) shown(activity)).parent.getVisibility() == View.VISIBLE);
        activity.mBottomNavigation.setSelectedItemId(R.id.action_home);
        Host.waitFor(() -> shown(activity) instanceof HomeNewFragment);
    }

    // Chinese writes January as two characters, so the card's date is five characters long.
    @Test
    @Config(qualifiers = "zh")
    public void aShortMonthNameStillFillsTheEventCard() {
        GameServer.Game game = server.addGame("Tap Tap", "portrait");
        // A fixed start day makes the expected text known, while the end an hour from now keeps
        // the event live.
        long start = new GregorianCalendar(2026, Calendar.JANUARY, 5).getTimeInMillis();
        server.addEvent(game.id, 900, start, System.currentTimeMillis() + 3600000);
        Host.signIn(server.addPlayer("Ana", "09170000001", "u1", "d1", 7));
        MainNavigationActivity activity = main();
        Host.waitFor(() -> activity.homeListener != null && ((HomeController) activity.homeListener).fragment.textViewDate.length() > 0);
        assertEquals("05\n1月", ((HomeController) activity.homeListener).fragment.textViewDate.getText().toString());
    }

    @Test
    public void noReferralCodeShowsDashesAndAnEventNotYetStartedLeavesTheCardAndBattleIdle() {
        GameServer.Game game = server.addGame("Tap Tap", "portrait");
        // The event starts an hour from now, so it is known but not yet running.
        long start = System.currentTimeMillis() + 3600000;
        server.addEvent(game.id, 900, start, start + 3600000);
        // With no coins, a battle request would show the subscribe dialog at once.
        GameServer.Player player = server.addPlayer("Ana", "09170000001", "u1", "d1", 0);
        // A null referral code must show as three dashes.
        player.referralCode = null;
        Host.signIn(player);
        MainNavigationActivity activity = main();

        assertEquals("---", activity.textViewReferralCode.getText().toString());
        Host.waitFor(() -> activity.homeListener != null && ((HomeController) activity.homeListener).fragment.event != null);
        HomeNewFragment home = ((HomeController) activity.homeListener).fragment;
        // Card fields stay blank for an event that has not started.
        assertEquals("", home.textViewBling.getText().toString());
        assertEquals("", home.textViewDate.getText().toString());
        Host.click(home.getView().findViewById(R.id.button_battle));
        assertNull(Host.dialog(SubscribeDialog.class));
    }

    @Test
    public void playWithNoCoinsOffersSubscribeBySmsWhenUnsubscribedElseTopUp() {
        // signIn returns the stored user, so its subscribe flag can be changed below.
        User user = Host.signIn(server.addPlayer("Ben", "09170000002", "u2", "d2", 0));
        Host.click(main().findViewById(R.id.layout_coins));
        RedeemDialog dialog = Host.dialog(RedeemDialog.class);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_subscribe_bling), dialog.textViewMessage.getText().toString());
        assertEquals("Subscribe", dialog.buttonRedeem.getText().toString());
        Host.click(dialog.buttonRedeem);
        Intent sms = Host.started(Intent.ACTION_SENDTO);
        assertEquals("smsto:8933", sms.getDataString());

        user.setSubscribe(true);
        // The flag is saved to preferences and a new main screen is built, so the coins button
        // reads the subscribed user.
        new UserPreferences(RuntimeEnvironment.getApplication()).saveUser(user);
        Host.click(main().findViewById(R.id.layout_coins));
        RedeemDialog topUp = Host.dialog(RedeemDialog.class);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_top_up), topUp.textViewMessage.getText().toString());
        Host.click(topUp.buttonRedeem);
        // The top-up Redeem only closes the dialog and sends no SMS.
        assertFalse(topUp.isShowing());
        assertNull(Host.started(Intent.ACTION_SENDTO));
    }
}
