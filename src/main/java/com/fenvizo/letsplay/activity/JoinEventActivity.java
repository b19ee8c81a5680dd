/*
 * Waiting screen for a timed event. It shows the prize, the player's high score, how many are
 * playing and a countdown, and starts the event game on request. onCreate reads the game, event,
 * key and counts from the intent and starts an ActivityCountdownTimer that calls onTimerTick every
 * second and onTimerFinish at the end. A play click sends BATTLE_PLAY, and its reply goes through
 * onServerResponse to handleBattlePlayResponse. That method stores the returned coin count, then
 * either opens WebViewActivity with request code 101 or shows a RedeemDialog. The screen finishes
 * on timeout, on close, and whenever a started activity returns.
 */
package com.fenvizo.letsplay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.application.AppController;
import com.fenvizo.letsplay.dialog.RedeemDialog;
import com.fenvizo.letsplay.model.Event;
import com.fenvizo.letsplay.model.Game;
import com.fenvizo.letsplay.model.User;
import com.fenvizo.letsplay.view.RobotoTextView;

import listener.ApiResponseListener;
import listener.CountdownListener;

import app.guard.ActivityCountdownTimer;
import app.guard.UserPreferences;

import app.widget.AppUtils;

import app.callbacks.JoinEventBackListener;
import app.callbacks.JoinEventRedeemBackListener;
import app.callbacks.JoinEventRedeemListener;

import request.RequestType;

import connectivity.ConnectivityChecker;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class JoinEventActivity extends BaseActivity implements CountdownListener, ConnectivityChecker.ConnectivityListener {

    @BindView(R.id.textview_prize)
    public RobotoTextView textViewPrize;

    @BindView(R.id.textview_timer)
    public RobotoTextView textViewTimer;

    @BindView(R.id.textview_high_score)
    public RobotoTextView textViewHighScore;

    @BindView(R.id.textview_connected_users)
    public RobotoTextView textViewConnectedUsers;

    /**
     * Holds this activity; it is passed to apiCall.execute so BATTLE_PLAY replies reach
     * onServerResponse.
     */
    public ApiResponseListener responseListener;

    public AppController appController;
    public User user;

    public Game game;
    /**
     * When an extra is missing, eventId and playerHighestScore default to 0 and numberOfUsers to
     * 1.
     */
    public int eventId, playerHighestScore, numberOfUsers;
    /**
     * Passed on unchanged to WebViewActivity.
     */
    public String key;
    public Event event;

    /**
     * Stopped in onTimerFinish and onDestroy.
     */
    public ActivityCountdownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_join_event);

        ButterKnife.bind(this, getWindow().getDecorView());

        appController = AppController.getInstance();
        responseListener = this;
        // receive connectivity changes
        ConnectivityChecker.listener = this;

        // The user is read once here; only its token is used, in the BATTLE_PLAY request.
        user = new UserPreferences(this).getUser();

        if (getIntent().getExtras() != null) {

            game = getIntent().getParcelableExtra("game");
            event = getIntent().getParcelableExtra("event");
            eventId = getIntent().getIntExtra("eventId", 0);
            key = getIntent().getStringExtra("key");
            playerHighestScore = getIntent().getIntExtra("playerHighestScore", 0);
            numberOfUsers = getIntent().getIntExtra("numberOfUsers", 1);
        }

        // Formatted coin count, a space, the tokens label and a period.
        textViewPrize.setText(AppUtils.formatNumber(event.getCoins()) + " " + getResources().getString(R.string.text_ttokens) + getResources().getString(R.string.punctuation_period));

        textViewHighScore.setText(String.valueOf(playerHighestScore));

        // A count of 0 is shown as 1, so 0 shows "1" and 5 shows "5".
        textViewConnectedUsers.setText(getResources().getString(R.string.msg_total_playing) + " " + (numberOfUsers != 0 ? numberOfUsers : 1));

        // Counts down from event.getRemainingTime() with a 1000 ms interval; it starts after the
        // views are filled, so the first tick can write the timer view.
        countDownTimer = new ActivityCountdownTimer(this, event.getRemainingTime(), 1000);
        countDownTimer.start();
    }


    /**
     * Connectivity changes and failed requests have no effect on this screen: no snackbar and no
     * retry.
     */
    @Override
    public void onConnectionChanged(boolean isConnected) {

    }

    @Override
    public void onRequestFailed() {

    }

    @OnClick({R.id.button_play, R.id.button_close})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.button_play:
                // The BATTLE_PLAY request carries only the user's token, not a game or event id.
                Map<String, String> map = new HashMap<>();
                map.put("token", user.getToken());
                appController.apiCall.execute(RequestType.BATTLE_PLAY, map, responseListener);
                break;
            case R.id.button_close:
                // Finishing without setResult leaves the default RESULT_CANCELED for the caller.
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
                setResult(RESULT_OK);
            }
        }

        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops ticks from reaching views after destruction.
        countDownTimer.cancel();
    }

    @Override
    public void onTimerTick(long millis) {
        String hours = String.format(getResources().getString(R.string.format_timer),
                TimeUnit.MILLISECONDS.toHours(millis));
        String minutes = String.format(getResources().getString(R.string.format_timer),
                TimeUnit.MILLISECONDS.toMinutes(millis) % 60);
        String seconds = String.format(getResources().getString(R.string.format_timer),
                TimeUnit.MILLISECONDS.toSeconds(millis) % 60);

        textViewTimer.setText(hours + getResources().getString(R.string.punctuation_colon) + minutes
                + getResources().getString(R.string.punctuation_colon) + seconds);
    }

    @Override
    public void onTimerFinish() {
        textViewTimer.setText(getResources().getString(R.string.text_timer));
        countDownTimer.cancel();

        Intent intent = new Intent();
        intent.putExtra("isTimeout", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the screen on while the countdown is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    @Override
    public void onServerResponse(final String type, final JSONObject response) {
        if (TextUtils.isEmpty(type)) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type.equalsIgnoreCase(RequestType.WELCOME.name()) ||
                        type.equalsIgnoreCase(RequestType.JOIN.name())) {

                } else if (type.equalsIgnoreCase(RequestType.MULTIPLAYER_USERS.name())) {
                    try {
                        textViewConnectedUsers.setText(getResources().getString(R.string.msg_total_playing) + " " + response.getInt("numberOfPlayers"));
                    } catch (JSONException e) {
                    }

                } else if (type.equalsIgnoreCase(RequestType.BATTLE_PLAY.name())) {
                    try {
                        boolean status = response.getBoolean("status");
                        if (status) {
                            JSONObject data = response.getJSONObject("data");
                            int tokens = data.getInt("playerCoins");
                            boolean isSubscribed = data.getBoolean("subscribed");
                            boolean isBilled = data.getBoolean("billed");
                            boolean allowToJoin = data.getBoolean("isAllowToJoin");

                            handleBattlePlayResponse(JoinEventActivity.this, tokens, isSubscribed, isBilled, allowToJoin);
                        }
                    } catch (JSONException e) {
                    }
                }
            }
        });
    }

    /**
     * Static and given the activity explicitly. The returned coins are saved into the stored user
     * before any branch runs, so the stored balance is updated even when a dialog is shown. Coins
     * at or above the integer parsed from the number_zero string go on to the isAllowToJoin check;
     * a lower value shows the not-enough-tokens dialog.
     */
    public static void handleBattlePlayResponse(JoinEventActivity activity, int tokens, boolean isSubscribed, boolean isBilled, boolean allowToJoin) {

        User user = new UserPreferences(activity).getUser();

        user.setCoins(tokens);

        new UserPreferences(activity).saveUser(user);

        if (tokens >= Integer.valueOf(activity.getResources().getString(R.string.number_zero))) {

            // When joining is refused, unsubscribed users get the subscribe message handled by
            // JoinEventRedeemListener, and subscribed users get the top-up message handled by
            // JoinEventBackListener; no dialog is shown while finishing.
            if (!allowToJoin) {
                if (!activity.isFinishing()) {
                    final RedeemDialog redeemDialog = new RedeemDialog(activity);
                    redeemDialog.show();
                    if (!isSubscribed) {
                        redeemDialog.showRedeemMessage(activity.getResources().getString(R.string.text_sorry), activity.getResources().getString(R.string.msg_subscribe), activity.getResources().getString(R.string.button_subscribe));
                        redeemDialog.redeemListener = new JoinEventRedeemListener(activity);
                    } else {
                        redeemDialog.showRedeemMessage(activity.getResources().getString(R.string.text_sorry), activity.getResources().getString(R.string.msg_max_play_topup), activity.getResources().getString(R.string.button_ok));
                        redeemDialog.redeemListener = new JoinEventBackListener(activity);
                    }
                }
            } else {
                // Request code 101 lets onActivityResult pass the game's RESULT_OK on to this
                // screen's caller.
                Intent i = new Intent(activity, WebViewActivity.class);
                i.putExtra("isEvent", true);
                i.putExtra("key", activity.key);
                i.putExtra("event", activity.event);
                i.putExtra("eventId", activity.eventId);
                i.putExtra("game", activity.game);
                activity.startActivityForResult(i, 101);
            }
        } else {
            if (!activity.isFinishing()) {
                final RedeemDialog redeemDialog = new RedeemDialog(activity);
                redeemDialog.show();

                redeemDialog.showRedeemMessage(activity.getResources().getString(R.string.text_sorry), activity.getResources().getString(R.string.msg_not_enough_token), activity.getResources().getString(R.string.button_ok));

                redeemDialog.redeemListener = new JoinEventRedeemBackListener(activity);
            }
        }
    }
}
