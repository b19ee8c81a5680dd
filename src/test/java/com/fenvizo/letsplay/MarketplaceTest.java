/*
 * These Robolectric tests drive the Marketplace tab: sectioned product and giveaway lists,
 * redeeming a product through two dialogs, buying giveaway entries in PromoPurchaseActivity, and
 * the limits on both. setUp signs the package, resets the server and drops the database singleton.
 * It then seeds a 300-coin player, three products and a 50-coin promo, and stores the player as
 * signed in. Each test opens the main screen with openMarket and taps through with tap(). It
 * checks screen text, toasts, the server's player record and, for entries, the local tbl_promo
 * table. A giveaway purchase's result is handed back to the main screen by hand.
 */
package com.fenvizo.letsplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.guard.UserPreferences;

import com.fenvizo.letsplay.activity.MainNavigationActivity;
import com.fenvizo.letsplay.activity.PromoPurchaseActivity;
import com.fenvizo.letsplay.adapter.MarketAdapter;
import com.fenvizo.letsplay.dialog.RedeemConfirmDialog;
import com.fenvizo.letsplay.dialog.RedeemDialog;
import com.fenvizo.letsplay.model.User;
import com.timehop.stickyheadersrecyclerview.caching.HeaderViewCache;

import database.DatabaseHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.decoration.StickyHeaderDecoration;

import stub.GameServer;

// J7: the Marketplace tab, redeeming products and buying giveaway entries.
@RunWith(RobolectricTestRunner.class)
public class MarketplaceTest {

    /**
     * The server's record of the player. Tests read and set its coins directly to compare with
     * what the app shows.
     */
    GameServer.Player player;
    /**
     * The user stored on the device. It is kept so a test can change it and save it again.
     */
    User user;

    @Before
    public void setUp() {
        Host.sign();
        Host.server().reset();
        // A new process: no database yet, so no stored products or promos.
        DatabaseHelper.instance = null;
        // 300 coins covers Load 50 at 100, Load 20 at 20, or six entries at 50, but not Earbuds at
        // 1000.
        player = Host.server().addPlayer("Ana", "09171234567", "uuid-1", "device-1", 300);
        Host.server().addProduct("Load", "Load 50", "Prepaid load", 100);
        Host.server().addProduct("Gadgets", "Earbuds", "Wireless", 1000);
        Host.server().addProduct("Load", "Load 20", "Prepaid load", 20);
        // The promo's image is served by the stub server itself.
        Host.server().addPromo("Phone", 50, Host.server().url() + "/game/1.png");
        user = Host.signIn(player);
    }

    @Test
    public void marketListsGiveawaysFirstRedeemsAProductAndBuysAnEntry() {
        MainNavigationActivity main = openMarket();
        List<String> requests = Host.server().requests();
        // Promos must be requested before the marketplace list. On failure, the full request list
        // is printed.
        assertTrue(requests.toString(), requests.indexOf("GET /system/promos") < requests.indexOf("GET /api/marketplace"));
        // Only the first row of each section carries its header's text, so Load 50 is in the same
        // Load section as Load 20.
        assertEquals(Arrays.asList("Giveaway: Phone", "Gadgets: Earbuds", "Load: Load 20", "Load 50"), rows(main));

        tap(row(main, "Load 50"));
        RedeemDialog redeem = Host.dialog(RedeemDialog.class);
        assertEquals("Load 50 Prepaid load", redeem.textViewTitle.getText() + " " + redeem.textViewMessage.getText());
        tap(redeem.buttonRedeem);
        RedeemConfirmDialog confirm = Host.dialog(RedeemConfirmDialog.class);
        // The confirmation shows the mobile number of the stored player.
        assertEquals("Load 50 09171234567", confirm.textViewTitle.getText() + " " + confirm.textViewMobileNumber.getText());
        // Clicked without tap(), so the looper has not run yet and the isRedeem flag can be seen
        // while the redeem is still pending.
        confirm.findViewById(R.id.button_ok).performClick();
        assertTrue(redeemFlag(main));
        Host.waitFor(() -> "You have redeemed Load 50.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(redeemFlag(main));
        // 300 minus 100 for Load 50 leaves 200, both on screen and on the server.
        assertEquals("200", main.textViewCoins.getText().toString());
        assertEquals(200, player.coins);

        // 200 coins at 50 an entry would allow up to four entries here.
        PromoPurchaseActivity purchase = openGiveaway(main);
        assertEquals("0 200", purchase.textViewTotalEntry.getText() + " " + purchase.textViewBling.getText());
        tap(purchase.buttonAdd);
        tap(purchase.buttonPurchaseEntry);
        tap(purchase.findViewById(R.id.button_yes));
        // The two activities were built separately, so main's pending request intent and
        // purchase's result intent are passed back by hand.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(purchase).getResultIntent());
        Host.waitFor(() -> "You have successfully converted a total of 1 Giveaway entry for Phone.".equals(ShadowToast.getTextOfLatestToast()));
        // 200 minus one entry at 50 leaves 150.
        assertEquals("150", main.textViewCoins.getText().toString());
        assertEquals(150, player.coins);
        // The one entry is also stored locally, in tbl_promo's raffleEntry column.
        try (Cursor cursor = DatabaseHelper.instance.getReadableDatabase().rawQuery("SELECT raffleEntry FROM tbl_promo", null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(1, cursor.getInt(0));
        }
    }

    // Too dear: no REDEEM; unsubscribed players get the subscribe SMS, subscribed ones a top-up note.
    @Test
    public void tooFewCoinsOffersSubscribeOrTopUp() {
        MainNavigationActivity main = openMarket();
        tap(row(main, "Earbuds"));
        RedeemDialog dialog = Host.dialog(RedeemDialog.class);
        assertEquals("You do not have enough Bling for this item. Subscribe to get more.", dialog.textViewMessage.getText().toString());
        // With subscribe unset, the button opens an SMS intent to 8933 instead of redeeming.
        tap(dialog.buttonRedeem);
        Intent sms = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO + " smsto:8933", sms.getAction() + " " + sms.getData());

        // Saves the subscribed user, then builds a fresh main screen so the change is read.
        user.setSubscribe(true);
        new UserPreferences(main).saveUser(user);
        main = openMarket();
        tap(row(main, "Earbuds"));
        dialog = Host.dialog(RedeemDialog.class);
        assertEquals("You do not have enough Bling for this item. Top up to get more for only ₱5 a day. " + main.getString(R.string.button_ok),
                dialog.textViewMessage.getText() + " " + dialog.buttonRedeem.getText());
        tap(dialog.buttonRedeem);
        // Here OK only closes the dialog: no intent is started and no redeem request is sent.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(Host.server().requests().contains("POST /api/redeem"));
    }

    @Test
    public void redeemRefusedByTheServerKeepsTheCoins() {
        // The server holds 50 coins while the device still shows 300, so the app lets the redeem
        // through and the server refuses it.
        player.coins = 50;
        MainNavigationActivity main = openMarket();
        tap(row(main, "Load 50"));
        tap(Host.dialog(RedeemDialog.class).buttonRedeem);
        tap(Host.dialog(RedeemConfirmDialog.class).findViewById(R.id.button_ok));
        Host.waitFor(() -> "Not enough bling to redeem Load 50.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(redeemFlag(main));
        // Neither balance moves: the screen keeps 300 and the server keeps 50.
        assertEquals("300", main.textViewCoins.getText().toString());
        assertEquals(50, player.coins);
    }

    // 300 bling at 50 an entry: from 0 up to 6, and back; back from the confirmation keeps the screen.
    @Test
    public void quantityStaysBetweenZeroAndTheBling() {
        PromoPurchaseActivity purchase = openGiveaway(openMarket());
        // At a quantity of 0, both minus and purchase start disabled.
        assertFalse(purchase.buttonMinus.isEnabled() || purchase.buttonPurchaseEntry.isEnabled());
        // A tap on the disabled minus leaves the count at 0 and the bling at 300.
        tap(purchase.buttonMinus);
        assertEquals("0 300", purchase.textViewQuantity.getText() + " " + purchase.textViewBling.getText());
        // The sixth tap spends the last 50 of 300. The seventh is refused and shows the toast
        // checked below.
        for (int i = 0; i < 7; i++) {
            tap(purchase.buttonAdd);
        }
        assertEquals("6 0", purchase.textViewQuantity.getText() + " " + purchase.textViewBling.getText());
        assertEquals("You don't have enough bling to purchase a raffle entry.", ShadowToast.getTextOfLatestToast());
        tap(purchase.buttonMinus);
        assertEquals("5 50", purchase.textViewQuantity.getText() + " " + purchase.textViewBling.getText());

        // Back pressed from the confirmation returns to the quantity view and keeps the activity
        // open.
        tap(purchase.buttonPurchaseEntry);
        purchase.onBackPressed();
        assertEquals(View.VISIBLE, purchase.layoutQuantity.getVisibility());
        assertEquals(View.GONE, purchase.layoutConfirm.getVisibility());
        assertFalse(purchase.isFinishing());
    }

    // The confirmation counts the chosen entries, the toast the player's total.
    @Test
    public void entryAndEntriesFollowTheCount() {
        MainNavigationActivity main = openMarket();
        PromoPurchaseActivity purchase = openGiveaway(main);
        tap(purchase.buttonAdd);
        tap(purchase.buttonPurchaseEntry);
        // One entry gives the singular "entry" and 50 bling.
        assertEquals("Are you sure you want to convert 50 bling to 1 Giveaway entry for this item?", purchase.textViewMessage.getText().toString());
        // No returns to the quantity view with the count kept, so one more add makes 2.
        tap(purchase.findViewById(R.id.button_no));
        assertEquals(View.VISIBLE, purchase.layoutQuantity.getVisibility());
        tap(purchase.buttonAdd);
        tap(purchase.buttonPurchaseEntry);
        // Two entries give the plural "entries" and 100 bling.
        assertEquals("Are you sure you want to convert 100 bling to 2 Giveaway entries for this item?", purchase.textViewMessage.getText().toString());
        tap(purchase.findViewById(R.id.button_yes));
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(purchase).getResultIntent());
        // The toast shows the player's total entries. With none before, that equals the 2 just
        // bought.
        Host.waitFor(() -> "You have successfully converted a total of 2 Giveaway entries for Phone.".equals(ShadowToast.getTextOfLatestToast()));
    }

    // The main screen on its Marketplace tab, once the list is shown; laid out tall so every row exists.
    private static MainNavigationActivity openMarket() {
        MainNavigationActivity main = Robolectric.buildActivity(MainNavigationActivity.class).setup().get();
        main.mBottomNavigation.setSelectedItemId(R.id.action_marketplace);
        Host.waitFor(() -> main.findViewById(R.id.recyclerview) != null && main.findViewById(R.id.recyclerview).isShown());
        RecyclerView list = main.findViewById(R.id.recyclerview);
        // A 4000-pixel height is tall enough to lay out all four rows. This lets rows() read child
        // i as adapter position i, and lets row() find any name.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return main;
    }

    // Row names in order, each new section led by its sticky header's text.
    private static List<String> rows(MainNavigationActivity main) {
        RecyclerView list = main.findViewById(R.id.recyclerview);
        StickyHeaderDecoration headers = (StickyHeaderDecoration) list.getItemDecorationAt(0);
        MarketAdapter adapter = (MarketAdapter) list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            String name = ((TextView) list.getChildAt(i).findViewById(R.id.description)).getText().toString();
            // A row opens a section when it is the first row or its header id differs from the
            // previous row's.
            boolean section = i == 0 || adapter.getHeaderId(i) != adapter.getHeaderId(i - 1);
            // The header view is taken from the decoration's HeaderViewCache, which builds it for
            // adapter position i.
            rows.add(section ? ((TextView) ((HeaderViewCache) headers.viewFinder).getHeader(list, i)).getText() + ": " + name : name);
        }
        return rows;
    }

    /**
     * Finds a laid-out row by its description text. It fails with the name as the message when no
     * row matches.
     */
    private static View row(MainNavigationActivity main, String name) {
        RecyclerView list = main.findViewById(R.id.recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.description)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name);
    }

    private static PromoPurchaseActivity openGiveaway(MainNavigationActivity main) {
        tap(row(main, "Phone"));
        // Peeks rather than takes, leaving the intent queued so a test can later take it with
        // getNextStartedActivityForResult when returning the result.
        Intent intent = shadowOf(main).peekNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(PromoPurchaseActivity.class, intent).setup().get();
    }

    // ButterKnife's click debouncing lets the next click through once the main looper has run.
    private static void tap(View view) {
        view.performClick();
        // Idling right after the click lets ButterKnife re-enable clicks itself, whereas
        // Host.click sets the flag by reflection.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean redeemFlag(MainNavigationActivity main) {
        // Reads the isRedeem flag from default shared preferences, defaulting to false when unset.
        // The redeem test sees it true while a redeem is pending and false after.
        return PreferenceManager.getDefaultSharedPreferences(main).getBoolean("isRedeem", false);
    }
}
