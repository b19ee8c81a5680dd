/*
 * Drives a multiplayer event from start to finish: joining through the battle flow, playing in the
 * web view, reporting a score through the JavaScript bridge, then reopening the main screen with
 * an event id so the result dialog and winners list appear. Every test relies on EventSteps.setUp
 * for a shared event and its signed-in player ann, which the tests reach through static imports.
 * The tests change event.endDate directly, and they must add scores to the server and move the end
 * date before calling EventSteps.main with the "eventId" extra, because that call is what asks for
 * the result.
 */
package com.fenvizo.letsplay;

import static com.fenvizo.letsplay.EventSteps.ann;
import static com.fenvizo.letsplay.EventSteps.click;
import static com.fenvizo.letsplay.EventSteps.dialog;
import static com.fenvizo.letsplay.EventSteps.event;
import static com.fenvizo.letsplay.EventSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvizo.letsplay.activity.EventWinnersActivity;
import com.fenvizo.letsplay.activity.JoinEventActivity;
import com.fenvizo.letsplay.activity.MainNavigationActivity;
import com.fenvizo.letsplay.activity.WebViewActivity;
import com.fenvizo.letsplay.dialog.EventScoreDialog;
import com.fenvizo.letsplay.dialog.LoserDialog;
import com.fenvizo.letsplay.dialog.WinnerDialog;
import com.fenvizo.letsplay.model.EventResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.guard.UserPreferences;
import bridge.WebBridge;
import stub.GameServer;

@RunWith(RobolectricTestRunner.class)
public class MultiplayerEventTest {

    @Before
    public void setUp() {
        EventSteps.setUp();
    }

    @Test
    public void battleJoinsPlaysSavesTheScoreAndTheWinnerIsPaid() {
        // EventSteps.battle is given a main screen built with no extra intent and returns the
        // intent it started for the join screen. Its "key" extra is later compared with the one
        // handed to the game.
        Intent join = EventSteps.battle(EventSteps.main(null));
        JoinEventActivity screen = Robolectric.buildActivity(JoinEventActivity.class, join).setup().get();
        assertEquals("500 Bling.", screen.textViewPrize.getText().toString());
        assertEquals("0", screen.textViewHighScore.getText().toString());
        assertEquals("Players in this event: 1", screen.textViewConnectedUsers.getText().toString());
        // The countdown is filled in asynchronously. The pattern accepts any value under ten
        // minutes, such as "00:07:42", so the check does not depend on the exact clock.
        Host.waitFor(() -> screen.textViewTimer.getText().toString().matches("00:0\\d:\\d\\d"));

        click(screen.findViewById(R.id.button_play));
        // The Play button is expected to start WebViewActivity as an event game, carrying the join
        // screen's key and the event's id.
        Intent play = started(screen, WebViewActivity.class);
        assertTrue(play.getBooleanExtra("isEvent", false));
        assertEquals(join.getStringExtra("key"), play.getStringExtra("key"));
        assertEquals(event.id, play.getIntExtra("eventId", 0));
        // Calling gameOver(42) on the "NGAGE" JavaScript interface has the same effect as the game
        // page reporting a score of 42. The event score dialog must then show that score.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, play).setup().get();
        ((WebBridge) shadowOf(web.mWebView).getJavascriptInterface("NGAGE")).gameOver(42);
        assertEquals("42", dialog(EventScoreDialog.class).textViewScore.getText().toString());

        // The event ends; its result push opens the main screen with the event id.
        event.endDate = System.currentTimeMillis() - 1;
        // The event id is sent as a string extra, in the same form the push payload uses for
        // "eventId".
        MainNavigationActivity main = EventSteps.main(new Intent().putExtra("eventId", String.valueOf(event.id)));
        click(dialog(WinnerDialog.class).findViewById(R.id.button_continue));
        // The test expects ann's starting 2 coins plus the event's 500 Bling prize once the winner
        // dialog's continue button is tapped.
        assertEquals(2 + 500, new UserPreferences(main).getUser().getCoins());
        // The winners list travels as a parcelable array list under "winners". Ann is the only
        // scorer, so she is first.
        ArrayList<EventResult> winners = started(main, EventWinnersActivity.class).getParcelableArrayListExtra("winners");
        assertEquals("Ann", winners.get(0).getPlayer().getNickname());
    }

    @Test
    public void aLoserSeesTheLoserDialogThenTheWinners() {
        // Bob scores 90 and Ann scores 40, so Bob ranks first and the signed-in Ann gets the loser
        // dialog instead of the winner one.
        GameServer.Player bob = Host.server().addPlayer("Bob", "09170000002", "uuid-bob", "device-bob", 5);
        Host.server().addEventScore(event.id, bob.id, 90);
        Host.server().addEventScore(event.id, ann.id, 40);
        event.endDate = System.currentTimeMillis() - 1;
        MainNavigationActivity main = EventSteps.main(new Intent().putExtra("eventId", String.valueOf(event.id)));
        click(dialog(LoserDialog.class).findViewById(R.id.button_continue));
        ArrayList<EventResult> winners = started(main, EventWinnersActivity.class).getParcelableArrayListExtra("winners");
        assertEquals("Bob", winners.get(0).getPlayer().getNickname());
        // Ann's coins stay at 3 because a loser is paid nothing.
        assertEquals(3, new UserPreferences(main).getUser().getCoins());
    }

    @Test
    public void aPlayerOutsideTheEventSeesTheWinnersAndTopPlayers() {
        GameServer.Player bob = Host.server().addPlayer("Bob", "09170000002", "uuid-bob", "device-bob", 5);
        Host.server().addEventScore(event.id, bob.id, 90);
        Host.server().addEventScore(event.id, ann.id, 40);
        event.endDate = System.currentTimeMillis() - 1;
        // Cy signs in after the scores are in and has no score of his own, so he is outside the
        // event and goes straight to the winners screen.
        Host.signIn(Host.server().addPlayer("Cy", "09170000003", "uuid-cy", "device-cy", 5));
        MainNavigationActivity main = EventSteps.main(new Intent().putExtra("eventId", String.valueOf(event.id)));
        EventWinnersActivity screen = Robolectric.buildActivity(EventWinnersActivity.class, started(main, EventWinnersActivity.class)).setup().get();
        // Measuring and laying out in a 1080x1920 frame makes the RecyclerView create its rows.
        // Without this step getChildCount would be 0.
        screen.mRecyclerView.measure(0, 0);
        screen.mRecyclerView.layout(0, 0, 1080, 1920);
        // A header, Bob's winner row, then the top players as ResultView rows.
        assertEquals(3, screen.mRecyclerView.getChildCount());
        assertEquals("1st Bob 90 POINTS 500 BLING", texts(screen.mRecyclerView.getChildAt(1)));
        assertEquals("1st Bob 90 Points 2nd Ann 40 Points", texts(screen.mRecyclerView.getChildAt(2)));
        // A rebound footer shows its top players once.
        screen.mRecyclerView.getAdapter().notifyDataSetChanged();
        // The relayout after notifyDataSetChanged rebinds the existing rows, so the footer check
        // below covers a row bound twice.
        screen.mRecyclerView.measure(0, 0);
        screen.mRecyclerView.layout(0, 0, 1080, 1920);
        assertEquals("1st Bob 90 Points 2nd Ann 40 Points", texts(screen.mRecyclerView.getChildAt(2)));
    }

    /**
     * Flattens a view tree into its text depth-first, joining pieces with single spaces and
     * turning newlines into spaces. For example, TextViews "1st" and "Bob\n90" give "1st Bob 90".
     * A view that is neither a TextView nor a ViewGroup contributes an empty string.
     */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString().replace('\n', ' ');
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(out.length() > 0 ? " " : "").append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
