/*
 * Drives AppController's ApiCall through every server request type in turn and checks two things
 * for each: that it is answered under its own type name, and that it reaches the expected method
 * and path. Requests run one at a time, because the loop waits for each answer before sending the
 * next. This keeps the server's request log and the answer list lined up by index.
 */
package com.fenvizo.letsplay;

import static org.junit.Assert.assertEquals;

import com.fenvizo.letsplay.application.AppController;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import listener.ApiResponseListener;
import request.RequestType;

// ApiCall.execute sends each request type to its own path and answers under the type's name.
@RunWith(RobolectricTestRunner.class)
public class ApiCallRoutingTest {

    /**
     * Each entry is the RequestType name, a space, then the method and path that Host's server
     * should record.
     */
    static final String[] ROUTES = {
            "VERSION GET /api/version", "ANNOUNCEMENT GET /system/announcement", "JOIN POST /api/join",
            "GAMES GET /api/games", "MARKETPLACE GET /api/marketplace", "SCHEDULE_EVENT GET /api/schedule_event",
            "CHECK_MOBILE_NUMBER POST /api/check_mobile_number", "VERIFY_PINCODE POST /api/verify_pincode",
            "UPDATE_PLAYER POST /api/update_player", "LEADERBOARD GET /api/leaderboard",
            "DAILY_TOP_TEN GET /api/daily_top_ten", "MULTIPLAYER_LEADERBOARD GET /api/multiplayer_leaderboard",
            "SINGLE_PLAY POST /api/single_play", "SINGLE_KEY GET /api/single_key", "SAVE_SCORE POST /api/save_score",
            "REFERRAL POST /api/referral", "JOIN_MULTIPLAYER POST /api/join_multiplayer", "REDEEM POST /api/redeem",
            "BATTLE_PLAY POST /api/battle_play", "KEY GET /api/key",
            "SAVE_MULTIPLAYER_SCORE POST /api/save_multiplayer_score", "EVENT_RESULT GET /api/event_result",
            "RANKING GET /api/ranking", "SERVER GET /app/server", "SYSTEM GET /system/system",
            "PROMOS GET /system/promos", "RAFFLE_ENTRY POST /system/raffle_entry",
    };

    @Before
    public void setUp() {
        Host.sign();
        // Resetting the server before each test empties its request log, so entry i matches
        // ROUTES[i].
        Host.server().reset();
    }

    @Test
    public void eachRequestTypeReachesItsPath() {
        // The same map goes to every request and holds each value that any route might read.
        HashMap<String, Object> params = new HashMap<>();
        params.put("playerId", 1);
        params.put("gameId", 2);
        params.put("eventId", 3);
        params.put("isYesterday", false);
        params.put("token", "t");
        params.put("mobileNumber", "09171234567");
        // A copy-on-write list, because answers may arrive on a thread other than the one polling
        // it.
        List<String> answered = new CopyOnWriteArrayList<>();
        ApiResponseListener listener = new ApiResponseListener() {
            @Override
            public void onServerResponse(String requestType, JSONObject response) {
                answered.add(requestType);
            }

            @Override
            public void onRequestFailed() {
                // A failure is recorded as an entry too, so the wait ends and the name check below
                // reports it.
                answered.add("failed");
            }
        };
        for (int i = 0; i < ROUTES.length; i++) {
            // The limit of 2 cuts only at the first space, leaving "GET /api/version" whole in
            // route[1].
            String[] route = ROUTES[i].split(" ", 2);
            ((AppController) RuntimeEnvironment.getApplication()).apiCall.execute(RequestType.valueOf(route[0]), params, listener);
            // A final copy of i is needed because the lambda can capture only effectively final
            // locals.
            int count = i + 1;
            Host.waitFor(() -> answered.size() == count);
            assertEquals(route[0], answered.get(i));
            // The first argument is the failure message, so a path mismatch names its request
            // type.
            assertEquals(route[0], route[1], Host.server().requests().get(i));
        }
    }
}
