/*
 * Exercises joining a multiplayer event from the main screen through BeforeEventActivity and
 * JoinEventActivity on Robolectric. EventSteps supplies the shared event, user and screens, and
 * Host supplies the server. The cases cover timing out at the event's end, waiting for an event
 * that has not started, tapping battle after the end, playing without Bling, and a negative
 * balance. Start and end dates are set relative to the current clock, and Host.waitFor waits on
 * real time.
 */
package com.fenvizo.letsplay;

import static com.fenvizo.letsplay.EventSteps.click;
import static com.fenvizo.letsplay.EventSteps.dialog;
import static com.fenvizo.letsplay.EventSteps.event;
import static com.fenvizo.letsplay.EventSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.fenvizo.letsplay.activity.BeforeEventActivity;
import com.fenvizo.letsplay.activity.JoinEventActivity;
import com.fenvizo.letsplay.activity.MainNavigationActivity;
import com.fenvizo.letsplay.dialog.RedeemDialog;
import com.fenvizo.letsplay.fragment.HomeNewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventJoinTest {

    @Before
    public void setUp() {
        EventSteps.setUp();
    }

    @Test
    public void theJoinScreenTimesOutAtTheEventsEndAndTheHomeCardClears() {
        MainNavigationActivity main = EventSteps.main(null);
        HomeNewFragment card = EventSteps.card(main);
        // The event ends 1.5 s from now, so the join screen's timer has to run out and finish the
        // screen within the wait.
        event.endDate = System.currentTimeMillis() + 1500;
        Intent join = EventSteps.battle(main);
        JoinEventActivity screen = Robolectric.buildActivity(JoinEventActivity.class, join).setup().get();
        Host.waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("isTimeout", false));
        // Robolectric does not pass the result back by itself, so it is given to the main
        // activity, which should then clear the home card's event.
        shadowOf(main).receiveResult(join, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        Host.waitFor(() -> card.event == null);
    }

    @Test
    public void refusedBeforeTheEventItWaitsForTheStartThenJoins() {
        // A start 5 s ahead makes the main screen open the countdown screen instead of the join
        // screen.
        event.startDate = System.currentTimeMillis() + 5000;
        // The event start push opens the main screen, which asks to join.
        MainNavigationActivity main = EventSteps.main(new Intent().putExtra("event", "EVENT_START_MULTIPLAYER"));
        Intent before = started(main, BeforeEventActivity.class);
        BeforeEventActivity screen = Robolectric.buildActivity(BeforeEventActivity.class, before).setup().get();
        assertEquals("500 Bling.", screen.textViewPrize.getText().toString());
        assertTrue(screen.textViewInstruction.getText().toString().startsWith("You currently have 3 Bling."));
        // The timer must reach its last five seconds, in line with the 5 s offset, before the
        // screen finishes with RESULT_OK.
        Host.waitFor(() -> screen.textViewTimer.getText().toString().matches("00:00:0[0-5]"));
        Host.waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Returning RESULT_OK to the main screen makes it start JoinEventActivity, which started
        // checks.
        shadowOf(main).receiveResult(before, Activity.RESULT_OK, null);
        started(main, JoinEventActivity.class);
    }

    @Test
    public void refusedAfterTheEventsEndTheHomeCardClears() {
        MainNavigationActivity main = EventSteps.main(null);
        HomeNewFragment card = EventSteps.card(main);
        // A start notice refreshes the card's event, which now ends shortly.
        long end = event.endDate = System.currentTimeMillis() + 2000;
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("event").putExtra("event", "NOTIFY_START_MULTIPLAYER"));
        // Waits until the broadcast has refreshed the main screen's copy of the event.
        Host.waitFor(() -> main.event.getEndDate() == end);
        // Then waits for the clock to pass the end, so the battle tap comes after the event is
        // over.
        Host.waitFor(() -> System.currentTimeMillis() > end);
        click(card.rootView.findViewById(R.id.button_battle));
        Host.waitFor(() -> card.event == null);
        // The join request still reaches the server, yet no screen opens and the card's event
        // clears.
        assertTrue(Host.server().requests().contains("POST /api/join_multiplayer"));
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void playWithoutBlingOffersTheSubscriptionThenTheTopUp() {
        JoinEventActivity screen = Robolectric.buildActivity(JoinEventActivity.class, EventSteps.battle(EventSteps.main(null))).setup().get();
        // The balance is set to zero after setup, so it is zero at the moment play is tapped.
        EventSteps.ann.coins = 0;
        click(screen.findViewById(R.id.button_play));
        RedeemDialog subscribe = dialog(RedeemDialog.class);
        assertEquals(screen.getString(R.string.msg_subscribe), subscribe.textViewMessage.getText().toString());
        click(subscribe.buttonRedeem);
        assertEquals(Intent.ACTION_SENDTO, shadowOf(screen).getNextStartedActivity().getAction());

        // Once the server reports a subscription, the same tap leads to the top-up offer instead,
        // and its button finishes the screen.
        Host.server().setSubscribed(true);
        click(screen.findViewById(R.id.button_play));
        RedeemDialog topUp = dialog(RedeemDialog.class);
        assertEquals(screen.getString(R.string.msg_max_play_topup), topUp.textViewMessage.getText().toString());
        click(topUp.buttonRedeem);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aNegativeBalanceIsNotEnoughToPlay() {
        JoinEventActivity screen = Robolectric.buildActivity(JoinEventActivity.class, EventSteps.battle(EventSteps.main(null))).setup().get();
        // Calls the static response handler directly with -1 as the balance, so no network round
        // trip is involved.
        JoinEventActivity.handleBattlePlayResponse(screen, -1, false, false, true);
        assertEquals(screen.getString(R.string.msg_not_enough_token), dialog(RedeemDialog.class).textViewMessage.getText().toString());
        // Idling the main looper runs any posted work, so the null check also covers an activity
        // started later.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }
}
