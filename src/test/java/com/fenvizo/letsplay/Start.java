/*
 * Each test builds a scene on the test server, walks screens with Robolectric and writes a PNG
 * through shot, which measures and lays out the view at its current size, or 1080x1920 when it has
 * none, before drawing to a bitmap. The qualifier gives a screen of 360dp x 640dp at xxhdpi, a
 * factor of 3, so 1080x1920 pixels, which matches the fallback. settled first advances the main
 * looper about a second so animations finish. Each test signs in and resets the server itself, so
 * the tests do not depend on one another.
 */
package com.fenvizo.letsplay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import com.fenvizo.letsplay.activity.BeforeEventActivity;
import com.fenvizo.letsplay.activity.EventWinnersActivity;
import com.fenvizo.letsplay.activity.GameActivity;
import com.fenvizo.letsplay.activity.GameListActivity;
import com.fenvizo.letsplay.activity.GameRankingActivity;
import com.fenvizo.letsplay.activity.JoinEventActivity;
import com.fenvizo.letsplay.activity.MainNavigationActivity;
import com.fenvizo.letsplay.activity.MobilePinNameActivity;
import com.fenvizo.letsplay.activity.PromoDialogActivity;
import com.fenvizo.letsplay.activity.PromoPurchaseActivity;
import com.fenvizo.letsplay.activity.WebViewActivity;
import com.fenvizo.letsplay.dialog.GameReminderDialog;
import com.fenvizo.letsplay.dialog.GameTopDialog;
import com.fenvizo.letsplay.dialog.LoserDialog;
import com.fenvizo.letsplay.dialog.ReferralDialog;
import com.fenvizo.letsplay.dialog.tutorial.GameTutorial;
import com.fenvizo.letsplay.fragment.HomeNewFragment;
import com.fenvizo.letsplay.fragment.LeaderboardFragment;
import com.fenvizo.letsplay.fragment.MsisdnFragment;
import com.fenvizo.letsplay.fragment.NameFragment;
import com.fenvizo.letsplay.fragment.OverallFragment;
import com.fenvizo.letsplay.fragment.PromoFragment;
import com.fenvizo.letsplay.model.Game;

import app.db.GamePromoTable;
import bridge.WebBridge;
import controller.HomeController;
import controller.LeaderboardController;
import database.DatabaseHelper;

import host.PincodeHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import stub.GameServer;
// The start command (mvn -B test -Pstart): Robolectric, the host, creates AppController; this
// launches the manifest's launcher activity, follows the activities it starts and writes a PNG of
// each screen and dialog reached to target/screens/.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        Host.sign();
        Host.server().reset();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("server: " + Host.server().url());
        // The loop begins with the manifest's launcher intent for this package.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Follows each started activity in turn, until none was started. n numbers the shots in
        // the order the screens were reached.
        for (int n = 1; intent != null; n++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Waits until the screen either opens a dialog or starts the next activity.
            Host.waitFor(() -> ShadowDialog.getLatestDialog() != null || shadowOf(app).peekNextStartedActivity() != null);
            shot(n + "-" + activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
            // Only the most recently shown dialog is captured for each screen.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null) {
                shot(n + "-" + dialog.getClass().getSimpleName(), dialog.getWindow().getDecorView());
            }
            // getNextStartedActivity removes what it returns; null ends the loop.
            intent = shadowOf(app).getNextStartedActivity();
        }
        // Prints the server's request log, showing which calls the walk made.
        System.out.println("requests: " + Host.server().requests());
    }

    // Behind the guard: a stored player's Marketplace tab, then the purchase screen of its giveaway.
    @Test
    public void marketplace() throws Exception {
        Host.sign();
        GameServer server = Host.server();
        server.reset();
        // Ana has 300 coins, enough for the 100-coin load but not the 1000-coin earbuds.
        GameServer.Player player = server.addPlayer("Ana", "09171234567", "uuid-1", "device-1", 300);
        server.addProduct("Load", "Load 50", "Prepaid load", 100);
        server.addProduct("Gadgets", "Earbuds", "Wireless earbuds", 1000);
        // The giveaway's image is served by the test server, so the purchase banner can load.
        server.addPromo("Phone", 50, server.url() + "/game/1.png");
        Host.signIn(player);
        MainNavigationActivity main = Robolectric.buildActivity(MainNavigationActivity.class).setup().get();
        main.mBottomNavigation.setSelectedItemId(R.id.action_marketplace);
        // The Marketplace list is shot only once it exists and is shown.
        Host.waitFor(() -> main.findViewById(R.id.recyclerview) != null && main.findViewById(R.id.recyclerview).isShown());
        settled(main, "marketplace");
        ((RecyclerView) main.findViewById(R.id.recyclerview)).getChildAt(0).performClick();
        // Tapping the first row starts the purchase screen, which is then built from that started
        // intent.
        PromoPurchaseActivity purchase = Robolectric.buildActivity(PromoPurchaseActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        purchase.buttonAdd.performClick();
        // The banner loads asynchronously after the add button is tapped.
        Host.waitFor(() -> purchase.imageViewBanner.getDrawable() != null);
        shot("promo-purchase", purchase.getWindow().getDecorView());
    }

    // Sign-up behind the guard: a player with the join's placeholder number opens the main screen,
    // which sends it to the three sign-up pages.
    @Test
    public void signUp() throws Exception {
        Host.sign();
        Host.server().reset();
        Host.signInNew();
        // The placeholder player makes the main screen start the sign-up activity.
        Intent next = shadowOf(Robolectric.buildActivity(MainNavigationActivity.class).setup().get()).getNextStartedActivity();
        MobilePinNameActivity activity = Robolectric.buildActivity(MobilePinNameActivity.class, next).setup().get();
        // pincodeHost being set shows the PIN page exists.
        Host.waitFor(() -> activity.pincodeHost != null);
        MsisdnFragment msisdn = (MsisdnFragment) page(activity, 0);
        msisdn.editTextMsisdn.setText("09171234567");
        settled(activity, "signup-1-number");
        msisdn.rootView.findViewById(R.id.button_ok).performClick();
        // The number check has finished once pendingAction is back to -1, and the pager is on the
        // PIN page.
        Host.waitFor(() -> activity.pendingAction == -1);
        settled(activity, "signup-2-pin");
        ((PincodeHolder) activity.pincodeHost).fragment.textFieldPincode.setText(Host.server().pinFor("09171234567"));
        // A correct PIN moves the pager to the nickname page.
        Host.waitFor(() -> activity.mViewPager.getCurrentItem() == 2);
        ((NameFragment) page(activity, 2)).editTextNickname.setText("Ana");
        settled(activity, "signup-3-nickname");
    }

    // FragmentPagerAdapter tags each page with the pager's id and the page's position.
    static Fragment page(MobilePinNameActivity activity, int position) {
        // For example, a pager id of 42 and position 1 give the tag "android:switcher:42:1".
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
    }

    // Shot once the page's entry animations have run.
    static void settled(Activity activity, String name) throws IOException {
        settle();
        shot(name, activity.getWindow().getDecorView());
    }

    static void settled(Dialog dialog, String name) throws IOException {
        settle();
        shot(name, dialog.getWindow().getDecorView());
    }

    // A second of the main looper's clock, a frame at a time, so animations step as they would.
    static void settle() {
        // 60 steps of 17 ms add up to 1020 ms, about one second at roughly 60 frames a second.
        for (int i = 0; i < 60; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
    }

    // Behind the guard: the Leaderboard tab of the main screen with a stored player, then the
    // detail screen of its first game, started with that game as the "game" extra.
    @Test
    public void leaderboards() throws Exception {
        Host.sign();
        GameServer server = Host.server();
        server.reset();
        GameServer.Player me = server.addPlayer("me", "09170000001", "u1", "d1", 5);
        GameServer.Player ace = server.addPlayer("ace", "09170000002", "u2", "d2", 5);
        Host.signIn(me);
        GameServer.Game tapper = server.addGame("Tapper", "portrait");
        long ended = System.currentTimeMillis() - 1000;
        // Two events ended a second ago, with prizes of 100 and 40, and one score of 50 in each.
        server.addEventScore(server.addEvent(tapper.id, 100, ended - 1000, ended).id, ace.id, 50);
        server.addEventScore(server.addEvent(tapper.id, 40, ended - 1000, ended).id, me.id, 50);
        server.addScore(me.id, tapper.id, 30, 0);
        server.addScore(ace.id, tapper.id, 80, 1);
        MainNavigationActivity main = Robolectric.buildActivity(MainNavigationActivity.class).setup().get();
        main.findViewById(R.id.action_leaderboard).performClick();
        Host.waitFor(() -> main.leaderboardListener != null);
        LeaderboardFragment board = ((LeaderboardController) main.leaderboardListener).fragment;
        // Waits for the tab's icon and for its one game row, with that row's icon loaded.
        Host.waitFor(() -> board.imageViewIcon.getDrawable() != null && board.mRecyclerView.getChildCount() == 1
                && ((ImageView) board.mRecyclerView.getChildAt(0).findViewById(R.id.icon)).getDrawable() != null);
        shot("leaderboard-tab", main.getWindow().getDecorView());
        Game game = board.adapter.games.get(0);
        GameActivity detail = Robolectric.buildActivity(GameActivity.class, new Intent(RuntimeEnvironment.getApplication(), GameActivity.class).putExtra("game", game)).setup().get();
        // The detail screen is ready once its overall page shows 10 score rows.
        Host.waitFor(() -> detail.imageViewIcon.getDrawable() != null && detail.pagerAdapter.getFragment(0) != null
                && ((OverallFragment) detail.pagerAdapter.getFragment(0)).layoutScores.getChildCount() == 10);
        shot("game-detail", detail.getWindow().getDecorView());
    }

    // Behind the guard: the home tab with a running event, the game list, a game's ranking, and
    // the top-10 dialog after the game page reports a game over through the NGAGE bridge.
    @Test
    public void homeAndPlay() throws Exception {
        Host.sign();
        GameServer server = Host.server();
        server.reset();
        // Drops the static DatabaseHelper instance so the next use builds a new one, not one left
        // by an earlier test.
        DatabaseHelper.instance = null;
        // With the choreographer paused, frame callbacks run only as the looper clock advances,
        // which is what settle does.
        ShadowChoreographer.setPaused(true);
        GameServer.Game tap = server.addGame("Tap Tap", "portrait");
        server.addGame("Jump", "landscape");
        // An event with a 900 prize that started a minute ago and runs for two more hours, so the
        // home card shows it as running.
        server.addEvent(tap.id, 900, System.currentTimeMillis() - 60000, System.currentTimeMillis() + 7200000);
        GameServer.Player ana = server.addPlayer("Ana", "09170000001", "u1", "d1", 7);
        server.addScore(server.addPlayer("Cy", "09170000002", "u2", "d2", 0).id, tap.id, 500, 1);
        server.addScore(ana.id, tap.id, 120, 0);
        server.addScore(ana.id, tap.id, 90, 1);
        server.setBlingRanking(500, 300, 100);
        Host.signIn(ana);
        MainNavigationActivity main = Robolectric.buildActivity(MainNavigationActivity.class).setup().get();
        HomeNewFragment home = ((HomeController) main.homeListener).fragment;
        // The home tab is shot once the Bling total is shown and the promo table has loaded.
        Host.waitFor(() -> home.textViewBling.getText().length() > 0 && new GamePromoTable(0).loadRecords() != null);
        settled(main, "home");
        Host.click(home.getView().findViewById(R.id.button_quickplay));
        GameListActivity list = Robolectric.buildActivity(GameListActivity.class, Host.started(GameListActivity.class.getName())).setup().get();
        // Both games' rows exist, and the second row's icon has loaded.
        Host.waitFor(() -> list.mRecyclerView.getChildCount() == 2
                && ((ImageView) list.mRecyclerView.getChildAt(1).findViewById(R.id.icon)).getDrawable() != null);
        settled(list, "game-list");
        Host.click(list.mRecyclerView.getChildAt(0).findViewById(R.id.icon));
        GameRankingActivity ranking = Robolectric.buildActivity(GameRankingActivity.class, Host.started(GameRankingActivity.class.getName())).setup().get();
        Host.waitFor(() -> ranking.textViewYesterdayScore.getText().length() > 0 && ranking.imageViewIcon.getDrawable() != null);
        settled(ranking, "game-ranking");
        // The ranking screen shows a GameReminderDialog, which is closed before Play is tapped.
        Host.click(Host.dialog(GameReminderDialog.class).findViewById(R.id.button_ok));
        Host.click(ranking.buttonPlay);
        // The game over of 42 sent through the bridge on the next line is expected to raise the
        // top-scores dialog.
        WebViewActivity game = Robolectric.buildActivity(WebViewActivity.class, EventSteps.started(ranking, WebViewActivity.class)).setup().get();
        ((WebBridge) shadowOf(game.mWebView).getJavascriptInterface("NGAGE")).gameOver(42);
        settled(EventSteps.dialog(GameTopDialog.class), "game-top");
    }

    // Behind the guard: the event start push before the event's start opens the wait screen; once
    // it runs, Battle on the home card opens the join screen; once it has ended, its result push
    // shows the loser dialog, then the winners.
    @Test
    public void event() throws Exception {
        Host.sign();
        GameServer server = Host.server();
        server.reset();
        DatabaseHelper.instance = null;
        long now = System.currentTimeMillis();
        // The event starts an hour from now, so the start push finds it not yet running.
        GameServer.Event event = server.addEvent(server.addGame("Tapper", "portrait").id, 500, now + 3600000, now + 7200000);
        GameServer.Player ann = server.addPlayer("Ann", "09171234567", "u1", "d1", 3);
        GameServer.Player bob = server.addPlayer("Bob", "09170000002", "u2", "d2", 5);
        Host.signIn(ann);
        // The start push, arriving before the event starts, opens the waiting screen.
        MainNavigationActivity main = EventSteps.main(new Intent().putExtra("event", "EVENT_START_MULTIPLAYER"));
        BeforeEventActivity before = Robolectric.buildActivity(BeforeEventActivity.class, EventSteps.started(main, BeforeEventActivity.class)).setup().get();
        Host.waitFor(() -> before.textViewTimer.getText().length() > 0);
        settled(before, "event-before");
        // Moving the start a minute into the past makes the event running for the battle step.
        event.startDate = now - 60000;
        JoinEventActivity join = Robolectric.buildActivity(JoinEventActivity.class, EventSteps.battle(EventSteps.main(null))).setup().get();
        Host.waitFor(() -> join.textViewTimer.getText().length() > 0);
        settled(join, "event-join");
        server.addEventScore(event.id, bob.id, 90);
        server.addEventScore(event.id, ann.id, 40);
        // With Bob at 90 and Ann at 40, ending the event gives the signed-in Ann the loser dialog.
        event.endDate = System.currentTimeMillis() - 1;
        MainNavigationActivity result = EventSteps.main(new Intent().putExtra("eventId", String.valueOf(event.id)));
        LoserDialog loser = EventSteps.dialog(LoserDialog.class);
        settled(loser, "event-loser");
        Host.click(loser.findViewById(R.id.button_continue));
        settled(Robolectric.buildActivity(EventWinnersActivity.class, EventSteps.started(result, EventWinnersActivity.class)).setup().get(), "event-winners");
    }

    // Behind the guard: with no announcements the main screen asks for a referral code, then shows
    // the tutorial; at the next start, announcements open the banner pager instead.
    @Test
    public void prompts() throws Exception {
        Host.sign();
        GameServer server = Host.server();
        server.reset();
        DatabaseHelper.instance = null;
        GameServer.Player friend = server.addPlayer("friend", "09170000001", "u0", "d0", 10);
        // No announcements exist yet, so the first start prompts for a referral code.
        Host.signIn(server.addPlayer("Ann", "09171234567", "u1", "d1", 10));
        Robolectric.buildActivity(MainNavigationActivity.class).setup();
        ReferralDialog referral = EventSteps.dialog(ReferralDialog.class);
        referral.editTextReferralCode.setText(friend.referralCode);
        settled(referral, "referral");
        // The neutral button leaves the referral dialog, after which the tutorial is expected.
        Host.click(referral.findViewById(R.id.button_neutral));
        settled(EventSteps.dialog(GameTutorial.class), "tutorial");
        // Adding two announcements before the second start makes the main screen open the banner
        // pager.
        server.addAnnouncement(server.url() + "/game/1.png", server.url() + "/game/2.png");
        MainNavigationActivity main = Robolectric.buildActivity(MainNavigationActivity.class).setup().get();
        PromoDialogActivity promo = Robolectric.buildActivity(PromoDialogActivity.class, EventSteps.started(main, PromoDialogActivity.class)).setup().get();
        // The pager is shot once its first page's banner has loaded.
        Host.waitFor(() -> ((PromoFragment) promo.getSupportFragmentManager().getFragments().get(0)).imageViewBanner.getDrawable() != null);
        settled(promo, "announcements");
    }

    static void shot(String name, View view) throws IOException {
        // A view that was never laid out, such as a dialog's window, has zero size and falls back
        // to 1080x1920.
        int width = view.getWidth() > 0 ? view.getWidth() : 1080;
        int height = view.getHeight() > 0 ? view.getHeight() : 1920;
        // An exact measure and a layout at that size happen before drawing, so the bitmap matches
        // the view.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        // Creates target/screens if needed. PNG is lossless, so the quality of 100 has no effect.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
