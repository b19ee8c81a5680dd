/*
 * Builds the shared fixture for the event tests and walks the app from the main screen to a
 * running game. setUp must run first: it resets the stub server and fills the static game, event
 * and player fields that the other steps read. card waits until the home controller's fragment
 * holds the event. battle clicks that card's button and returns the intent for the join screen.
 * play chains main, battle and the join screen's Play into a built WebViewActivity, while started
 * and dialog poll through Host.waitFor until Robolectric records the wanted activity or dialog.
 */
package com.fenvizo.letsplay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fenvizo.letsplay.activity.JoinEventActivity;
import com.fenvizo.letsplay.activity.MainNavigationActivity;
import com.fenvizo.letsplay.activity.WebViewActivity;
import com.fenvizo.letsplay.fragment.HomeNewFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import controller.HomeController;
import stub.GameServer;

// The J6 tests' shared steps: a running event on the server, the main screen with its event card,
// and the screens the app starts from there.
final class EventSteps {

    /**
     * Static so every step and test sees one fixture; each setUp call replaces all three.
     */
    static GameServer.Game game;
    static GameServer.Event event;
    static GameServer.Player ann;

    private EventSteps() {
    }

    // Ann (3 Bling) is signed in; a 500 Bling event of the game runs for ten more minutes.
    static void setUp() {
        Host.sign();
        Host.server().reset();
        game = Host.server().addGame("Tapper", "portrait");
        long now = System.currentTimeMillis();
        // Started a minute ago and ending ten minutes from now, so the event is live when the main
        // screen asks for it.
        event = Host.server().addEvent(game.id, 500, now - 60000, now + 600000);
        ann = Host.server().addPlayer("Ann", "09171234567", "uuid-ann", "device-ann", 3);
        Host.signIn(ann);
    }

    static MainNavigationActivity main(Intent intent) {
        // A null intent builds the screen as a plain launch would; setup drives it through create,
        // start and resume.
        return Robolectric.buildActivity(MainNavigationActivity.class, intent).setup().get();
    }

    // The home fragment once SCHEDULE_EVENT has put the event on its card.
    static HomeNewFragment card(MainNavigationActivity main) {
        // homeListener is cast to HomeController, so the null check must come first; the wait ends
        // only once the event reply has reached the fragment.
        Host.waitFor(() -> main.homeListener != null && ((HomeController) main.homeListener).fragment.event != null);
        return ((HomeController) main.homeListener).fragment;
    }

    // Battle on the card; the JOIN_MULTIPLAYER reply starts the join screen.
    static Intent battle(MainNavigationActivity main) {
        click(card(main).rootView.findViewById(R.id.button_battle));
        return started(main, JoinEventActivity.class);
    }

    // Join, then Play: the BATTLE_PLAY reply starts the game in event mode.
    static WebViewActivity play() {
        // Builds a fresh main screen on every call, so play needs no earlier call to main.
        JoinEventActivity join = Robolectric.buildActivity(JoinEventActivity.class, battle(main(null))).setup().get();
        click(join.findViewById(R.id.button_play));
        return Robolectric.buildActivity(WebViewActivity.class, started(join, WebViewActivity.class)).setup().get();
    }

    static Intent started(Activity activity, Class<? extends Activity> screen) {
        // A one-element array lets the lambda store the match, since captured locals must be
        // effectively final.
        Intent[] found = new Intent[1];
        Host.waitFor(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            // getNextStartedActivity removes each intent it returns, so intents for other screens
            // are dropped while the loop keeps pulling until the wanted class appears.
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) found[0] = next;
            return found[0] != null;
        });
        return found[0];
    }

    // The latest shown dialog of this type (the version guard's dialog shows in between).
    static <T extends Dialog> T dialog(Class<T> type) {
        Object[] found = new Object[1];
        Host.waitFor(() -> {
            // The whole list is scanned on each poll and the last showing match wins, so an
            // earlier open dialog of the same type is passed over.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) found[0] = d;
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    // ButterKnife's click debouncer re-enables clicks through a posted task, so the looper runs
    // after each click as it would between a user's taps.
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
