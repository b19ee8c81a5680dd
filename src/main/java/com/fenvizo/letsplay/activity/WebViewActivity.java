/*
 * Hosts a game page in a web view and turns server replies about keys, scores, plays and events
 * into dialogs. onCreate reads the game and event extras, picks the orientation from the game, and
 * gives page scripts a WebBridge before it loads the game URL. Requests go out through
 * appController.apiCall with this activity as the callback. onServerResponse sorts each reply by
 * request type on the UI thread: a key reply (SINGLE_KEY or KEY) sends a save (SAVE_SCORE or
 * SAVE_MULTIPLAYER_SCORE), and the save reply opens a ranking, replay or event dialog. Most dialog
 * buttons end in onBackPressed, where finishOnBack decides the outcome.
 */
package com.fenvizo.letsplay.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.api.ApiConstant;
import com.fenvizo.letsplay.application.AppController;
import com.fenvizo.letsplay.dialog.EventOverDialog;
import com.fenvizo.letsplay.dialog.EventScoreDialog;
import com.fenvizo.letsplay.dialog.GameDialog;
import com.fenvizo.letsplay.dialog.GameTopDialog;
import com.fenvizo.letsplay.dialog.PopUpDialog;
import com.fenvizo.letsplay.dialog.RedeemDialog;
import com.fenvizo.letsplay.model.Game;
import com.fenvizo.letsplay.model.Info;
import com.fenvizo.letsplay.model.MultiplayerScore;
import com.fenvizo.letsplay.model.User;
import com.fenvizo.letsplay.view.LetsplayWebView;

import app.guard.MaintenanceUtils;
import app.guard.UserPreferences;
import app.guard.VersionChecker;

import app.widget.AppUtils;

import app.callbacks.WebViewEventOverListener;
import app.callbacks.WebViewGameBackListener;
import app.callbacks.WebViewGameDialogListener;
import app.callbacks.WebViewGameInfoListener;
import app.callbacks.WebViewLongClickListener;
import app.callbacks.WebViewRedeemBackListener;
import app.callbacks.WebViewRedeemListener;
import app.callbacks.WebViewTopDialogListener;
import app.callbacks.WebViewTopInfoListener;
import app.callbacks.WebViewTopListener;
import app.callbacks.WebViewWrapperListener;

import loading.LoadingDialog;

import constant.Orientation;
import request.RequestType;

import listener.ApiResponseListener;

import connectivity.ConnectivityChecker;

import bridge.WebBridge;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself in onCreate as the static ConnectivityChecker listener, so a later activity
 * that does the same replaces it.
 */
public class WebViewActivity extends BaseActivity implements ConnectivityChecker.ConnectivityListener {

    /**
     * Filled by ButterKnife.bind in onCreate through WebViewActivity_ViewBinding; unbind sets it
     * back to null.
     */
    @BindView(R.id.webview)
    public LetsplayWebView mWebView;

    /**
     * When true, back returns RESULT_OK and finishes without the default handling. It is set true
     * in onCreate and again just before each save request.
     */
    public boolean finishOnBack;

    public AppController appController;

    public User user;

    /**
     * Holds this activity and is passed to every apiCall.execute, so each reply returns to
     * onServerResponse or onRequestFailed here.
     */
    public ApiResponseListener requestCallback;

    public Game game;

    /**
     * Comes from the "eventId" extra, or 0 when that extra is absent. It is sent only with
     * SAVE_MULTIPLAYER_SCORE, after a KEY reply.
     */
    public int eventId;

    /**
     * Comes from the "isEvent" extra, false by default. Only when it is true do a lost connection
     * and the end-game events change the screen.
     */
    public boolean isEvent;

    /**
     * Set from outside this class. Both save requests read it at the moment the key reply arrives,
     * not when the key was asked for.
     */
    public int score;

    public LoadingDialog loadingDialog;

    public static final int ZERO_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_view);
        // Must follow setContentView: the binding looks up R.id.webview in the decor view and
        // throws if the view is not there yet.
        ButterKnife.bind(WebViewActivity.this, this.getWindow().getDecorView());

        appController = AppController.getInstance();
        requestCallback = this;
        ConnectivityChecker.listener = this;

        // Snapshot of the stored user; its token signs every request made here.
        user = new UserPreferences(this).getUser();

        loadingDialog = new LoadingDialog(this);

        finishOnBack = true;
        if(getIntent().getExtras() != null) {
            game = getIntent().getParcelableExtra("game");
            eventId = getIntent().getIntExtra("eventId", 0);
            isEvent = getIntent().getBooleanExtra("isEvent", false);
            String key = getIntent().getStringExtra("key");
        }

        // Landscape only when the game's orientation equals LANDSCAPE ignoring case, so
        // "landscape" and "Landscape" both match. Null, empty or any other value gives portrait,
        // and TextUtils.isEmpty keeps a null from reaching equalsIgnoreCase.
        if (!TextUtils.isEmpty(game.getOrientation()) && game.getOrientation().equalsIgnoreCase(Orientation.LANDSCAPE.name())) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The bridge gets a wrapper listener around this activity, and that is the route by which
        // page scripts reach it.
        WebBridge webBridge = new WebBridge(new WebViewWrapperListener(this));

        // Page scripts see the bridge as a global object named "NGAGE". A WebView only exposes
        // such an object on the next page load, so it must be added before loadUrl.
        mWebView.addJavascriptInterface(webBridge, "NGAGE");
        mWebView.loadUrl(game.getUrl());
        mWebView.setOnLongClickListener(new WebViewLongClickListener(this));
    }

    /**
     * Only a lost connection during an event acts: an offline popup closes the activity. Outside
     * an event the loss is only logged, and a regained connection does nothing.
     */
    @Override
    public void onConnectionChanged(boolean isConnected) {
        if (!isConnected) {
            if(!isConnected && isEvent) {
                // Skips the dialog while the activity is finishing, when a new window can no
                // longer be attached to it.
                if(!isFinishing()) {
                    final PopUpDialog popUpDialog = new PopUpDialog(this);
                    popUpDialog.show();

                    String message = getResources().getString(R.string.msg_offline);
                    popUpDialog.textViewMessage.setText(message);
                    // Closing calls finish directly rather than onBackPressed, so no RESULT_OK is
                    // set on this path.
                    popUpDialog.closeListener = new PopUpDialog.CloseListener() {
                        @Override
                        public void onClosed(Dialog dialog) {
                            finish();
                        }
                    };
                }
            }
            else {
                Log.d("Ok", "offline ka na pala");
            }
        }
    }

    /**
     * Acts only during an event and compares names with the RequestType enum ignoring case. A
     * warning shows a centred short toast, a forced logout shows the times-up popup, and any other
     * event is ignored.
     */
    @Override
    public void handleEvent(String event) {
        if(isEvent) {
            if (event.equalsIgnoreCase(RequestType.END_GAME_WARNING.name())) {
                Toast toast = Toast.makeText(this, getResources().getString(R.string.msg_five_minutes), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else if (event.equalsIgnoreCase(RequestType.END_GAME_FORCE_LOGOUT.name())) {
                showTimesUpDialog();
            }
        }
    }

    /**
     * Any failed request leads to a fresh SINGLE_KEY request with the user's token, whatever
     * isEvent is. Its reply then sends SAVE_SCORE with the current score, so a failure ends in a
     * single-player save attempt.
     */
    @Override
    public void onRequestFailed() {
        Log.d("Ok", "- - - NAG ERROR");
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", user.getToken());

        // Keeps one loading dialog on screen. The save reply dismisses it, and so does a key reply
        // that lacks data or scoreKey.
        if(!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        appController.apiCall.execute(RequestType.SINGLE_KEY, params, requestCallback);
    }

    /**
     * Many dialog listeners come through here, so whether RESULT_OK is returned depends on
     * finishOnBack at the moment the button is pressed.
     */
    @Override
    public void onBackPressed() {
        if(finishOnBack) {
            setResult(RESULT_OK);
            finish();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Added again on every resume and never cleared here, so the screen stays on for as long
        // as this window is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * May be called off the UI thread. A null or empty type is dropped; everything else is posted
     * with runOnUiThread because it touches dialogs and views. Types are matched to enum names
     * ignoring case.
     */
    @Override
    public void onServerResponse(final String requestType, final JSONObject json) {
        if (TextUtils.isEmpty(requestType)) return;
        runOnUiThread(() -> {
            if(requestType.equalsIgnoreCase(RequestType.VERSION.name())) {
                VersionChecker.checkVersion(WebViewActivity.this, json);
            }
            else if(requestType.equalsIgnoreCase(RequestType.SAVE_SCORE.name())
            || requestType.equalsIgnoreCase(RequestType.SAVE_MULTIPLAYER_SCORE.name())) {
                // Both save replies end the loading state before any result dialog opens.
                loadingDialog.dismiss();
                if(requestType.equalsIgnoreCase(RequestType.SAVE_SCORE.name())) {
                    saveScoreResponse(json);
                }
                else if(requestType.equalsIgnoreCase(RequestType.SAVE_MULTIPLAYER_SCORE.name())) {
                    try {
                        // A false status shows the times-up popup instead of any score result.
                        if(json.getBoolean("status")) {
                            JSONObject jsonObject = json.getJSONObject("data");

                            MultiplayerScore multiplayerScore = appController.gson.fromJson(jsonObject.getJSONObject("multiplayerScore").toString(), MultiplayerScore.class);
                            User user = appController.gson.fromJson(jsonObject.getJSONObject("player").toString(), User.class);
                            // The player from the reply replaces the stored user. The local
                            // variable hides the field, though, so the field keeps its earlier
                            // values.
                            new UserPreferences(appController.getApplicationContext()).saveUser(user);

                            /** handle if not enough batlle_tokens to play and event is over */
                            boolean hasAvailableToken = jsonObject.getBoolean("hasAvailableToken");
                            // Three outcomes. Active with a token gives a score dialog that offers
                            // another battle; active without a token gives a sorry dialog; an
                            // inactive event gives a score-submitted dialog.
                            boolean isEventActive = jsonObject.getBoolean("isEventActive");
                            if (isEventActive) {
                                if (hasAvailableToken) {
                                    if (!isFinishing()) {
                                        final EventScoreDialog eventScoreDialog = new EventScoreDialog(WebViewActivity.this);
                                        eventScoreDialog.show();
                                        // Shows the new score beside the coins of the player from
                                        // the reply.
                                        eventScoreDialog.showScoreAndTokens(multiplayerScore.getScore(), user.getCoins());
                                        eventScoreDialog.yesListener = new GameDialog.YesListener() {
                                            @Override
                                            public void onYes(Dialog dialog) {
                                                HashMap<String, Object> params = new HashMap<>();
                                                // The field is named in full because the local user
                                                // hides it here.
                                                params.put("token", WebViewActivity.this.user.getToken());
                                                // Starts another battle; its reply goes through
                                                // checkBattleEntry.
                                                appController.apiCall.execute(RequestType.BATTLE_PLAY, params, requestCallback);
                                            }
                                        };
                                        eventScoreDialog.noListener = new GameDialog.NoListener() {
                                            @Override
                                            public void onNo(Dialog dialog) {
                                                onBackPressed();
                                            }
                                        };
                                    }
                                } else {
                                    if (!isFinishing()) {
                                        final EventOverDialog eventOverDialog = new EventOverDialog(WebViewActivity.this);
                                        eventOverDialog.show();
                                        String message = getResources().getString(R.string.msg_not_enough_token);
                                        eventOverDialog.showResult(multiplayerScore.getScore(), message, R.drawable.img_sorry);
                                        eventOverDialog.okListener = new EventOverDialog.OkListener() {
                                            @Override
                                            public void onOk(Dialog dialog) {
                                                onBackPressed();
                                            }
                                        };
                                    }
                                }
                            } else {
                                if (!isFinishing()) {
                                    final EventOverDialog eventOverDialog = new EventOverDialog(WebViewActivity.this);
                                    eventOverDialog.show();
                                    String message = getResources().getString(R.string.msg_score_submitted);
                                    eventOverDialog.showResult(multiplayerScore.getScore(), message, R.drawable.img_event_over);
                                    eventOverDialog.okListener = new EventOverDialog.OkListener() {
                                        @Override
                                        public void onOk(Dialog dialog) {
                                            onBackPressed();
                                        }
                                    };
                                }
                            }
                        }
                        else {
                            showTimesUpDialog();
                        }
                    } catch (JSONException e) {
                        // malformed response is ignored
                    }
                }
            }
            else if(requestType.equalsIgnoreCase(RequestType.SINGLE_KEY.name())) {
                // Turns the server's scoreKey into a single-player save. For example, score 120
                // with key k sends token, gameId, score 120 and scoreKey k. The loading dialog
                // stays up until the SAVE_SCORE reply.
                try {
                    JSONObject jsonObject = json.getJSONObject("data");

                    HashMap<String, Object> params = new HashMap<>();
                    params.put("token", user.getToken());
                    params.put("gameId", game.get_id());
                    params.put("score", score);
                    params.put("scoreKey", jsonObject.getString("scoreKey"));

                    finishOnBack = true;
                    appController.apiCall.execute(RequestType.SAVE_SCORE, params, requestCallback);
                } catch (JSONException e) {
                    // Without a key nothing can be saved, so the loading dialog goes.
                    loadingDialog.dismiss();
                }
            }
            else if(requestType.equalsIgnoreCase(RequestType.KEY.name())) {
                // Same as the single-player path, but it sends eventId in place of gameId and asks
                // for SAVE_MULTIPLAYER_SCORE.
                try {
                    JSONObject jsonObject = json.getJSONObject("data");

                    HashMap<String, Object> params = new HashMap<>();
                    params.put("token", user.getToken());
                    params.put("eventId", eventId);
                    params.put("score", score);
                    params.put("scoreKey", jsonObject.getString("scoreKey"));

                    finishOnBack = true;
                    appController.apiCall.execute(RequestType.SAVE_MULTIPLAYER_SCORE, params, requestCallback);
                } catch (JSONException e) {
                    // Without a key nothing can be saved, so the loading dialog goes.
                    loadingDialog.dismiss();
                }
            }
            else if(requestType.equalsIgnoreCase(RequestType.SINGLE_PLAY.name())) {
                singlePlayResponse(json);
            }
            else if (requestType.equalsIgnoreCase(RequestType.BATTLE_PLAY.name())) {
                // A false status leaves the screen as it is. Otherwise the coins and the three
                // flags decide entry in checkBattleEntry.
                try {
                    boolean status = json.getBoolean("status");
                    if(status) {
                        JSONObject jsonObject = json.getJSONObject("data");
                        int points = jsonObject.getInt("playerCoins");
                        boolean isSubscribed = jsonObject.getBoolean("subscribed");
                        boolean isBilled = jsonObject.getBoolean("billed");
                        boolean isAllowToJoin = jsonObject.getBoolean("isAllowToJoin");
                        checkBattleEntry(WebViewActivity.this, points, isSubscribed, isBilled, isAllowToJoin);
                    }
                } catch (JSONException e) {
                    // malformed response is ignored
                }
            }
            else if(requestType.equalsIgnoreCase(RequestType.SERVER.name())) {
                if(MaintenanceUtils.isMaintenanceActive(json)) {
                    MaintenanceUtils.showMaintenanceDialog(WebViewActivity.this);
                }
            }
            else if(requestType.equalsIgnoreCase(RequestType.SERVER.name())) {
                if(MaintenanceUtils.isMaintenanceActive(json)) {
                    MaintenanceUtils.showMaintenanceDialog(WebViewActivity.this);
                }
            }
        });
    }

    /**
     * Closing goes through onBackPressed, so the result follows finishOnBack. The offline popup,
     * by contrast, finishes directly.
     */
    public final void showTimesUpDialog() {
        if(!isFinishing()) {
            final PopUpDialog popUpDialog = new PopUpDialog(this);
            popUpDialog.show();

            String message = getResources().getString(R.string.msg_times_up);
            popUpDialog.textViewMessage.setText(message);
            popUpDialog.closeListener = new PopUpDialog.CloseListener() {
                @Override
                public void onClosed(Dialog dialog) {
                    onBackPressed();
                }
            };
        }
    }

    /**
     * Any nonzero day ranking up to 10 opens the top dialog, negatives included. So rank 3 opens
     * the top dialog, while 0 or 11 open the ordinary game dialog. A missing data or info object
     * throws JSONException, and then no dialog is shown.
     */
    private void saveScoreResponse(JSONObject json) {
        try {
            JSONObject jsonObject = json.getJSONObject("data");

            Info info = appController.gson.fromJson(jsonObject.getJSONObject("info").toString(), Info.class);
            if (info.getDayRanking() <= 10 && info.getDayRanking() != 0) {
                if (!isFinishing()) {
                    final GameTopDialog gameTopDialog = new GameTopDialog(WebViewActivity.this);
                    gameTopDialog.show();
                    gameTopDialog.showRank(info);
                    // Each listener is its own class holding this activity; the challenge listener
                    // also gets the parsed info.
                    gameTopDialog.playListener = new WebViewTopListener(this);
                    gameTopDialog.backListener = new WebViewTopDialogListener(this);
                    gameTopDialog.challengeListener = new WebViewTopInfoListener(this, info);
                }
            } else {
                if (!isFinishing()) {
                    final GameDialog gameDialog = new GameDialog(WebViewActivity.this);
                    gameDialog.show();
                    gameDialog.bindInfo(info);
                    gameDialog.yesListener = new WebViewGameDialogListener(this);
                    gameDialog.noListener = new WebViewGameBackListener(this);
                    gameDialog.challengeListener = new WebViewGameInfoListener(this, info);
                }
            }
        } catch (JSONException e) {
            // malformed response is ignored
        }
    }

    /**
     * Only isAllowToPlay and isSubscribed choose the dialog. Every key read here must still be
     * present, because a missing one throws before the dialog and then nothing is shown.
     */
    private void singlePlayResponse(JSONObject json) {
        try {
            JSONObject jsonObject = json.getJSONObject("data");
            int numberOfPlay = jsonObject.getInt("numberOfPlay");
            boolean isSubscribed = jsonObject.getBoolean("subscribed");
            boolean isBilled = jsonObject.getBoolean("billed");
            boolean isUnlimitedGame = jsonObject.getBoolean("isUnlimitedGame");
            boolean isAllowToPlay = jsonObject.getBoolean("isAllowToPlay");
            showMaxPlayDialog(isAllowToPlay, isSubscribed);
        } catch (JSONException e) {
            // malformed response is ignored
        }
    }

    /**
     * Does nothing while play is allowed. An unsubscribed user gets the max-play message and a
     * subscribe button that goes back and then calls AppUtils.sendSmsOn; a subscribed user gets
     * the top-up message with OK. Closing the dialog always goes back.
     */
    public final void showMaxPlayDialog(boolean isAllowToPlay, boolean isSubscribed) {
        if(!isAllowToPlay) {
            if(!isFinishing()) {
                final RedeemDialog redeemDialog = new RedeemDialog(this);
                redeemDialog.show();
                if(!isSubscribed) {
                    // Fills every "{max_play}" in the message with ApiConstant.MAX_PLAY; if it
                    // were 5, "{max_play}" would read "5".
                    String message = getResources().getString(R.string.msg_max_play).replace("{max_play}", String.valueOf(ApiConstant.MAX_PLAY));
                    redeemDialog.showRedeemMessage(getResources().getString(R.string.text_sorry), message, getResources().getString(R.string.button_subscribe));
                    redeemDialog.redeemListener = new RedeemDialog.RedeemActionListener() {
                        @Override
                        public void onRedeem(Dialog dialog) {
                            onBackPressed();
                            AppUtils.sendSmsOn(WebViewActivity.this);
                        }
                    };
                }
                else {
                    String message = getResources().getString(R.string.msg_max_play_topup);
                    redeemDialog.showRedeemMessage(getResources().getString(R.string.text_sorry), message, getResources().getString(R.string.button_ok));
                    redeemDialog.redeemListener = new RedeemDialog.RedeemActionListener() {
                        @Override
                        public void onRedeem(Dialog dialog) {
                            onBackPressed();
                        }
                    };
                }
                redeemDialog.closeListener = new RedeemDialog.RedeemCloseListener() {
                    @Override
                    public void onClosed(Dialog dialog) {
                        onBackPressed();
                    }
                };
            }
        }
    }

    /**
     * Entry needs points at least equal to the number parsed from R.string.number_zero, plus
     * billed or allowed to join. Allowed: the coins are stored and no dialog opens. Billed only: a
     * redeem dialog. Otherwise: a not-enough-tokens dialog. For example, points 3 with allowed
     * true stores 3 coins, and allowed false with billed false shows the sorry dialog.
     * Integer.valueOf throws NumberFormatException if that resource is not an integer.
     */
    public static void checkBattleEntry(WebViewActivity webViewActivity, int points, boolean isSubscribed,
                                        boolean isBilled, boolean isAllowToJoin) {
        if(points >= Integer.valueOf(webViewActivity.getResources().getString(R.string.number_zero))
                && (isBilled || isAllowToJoin)) {
            if(isAllowToJoin) {
                // Updates both the field and the stored user, so later requests carry the new coin
                // count.
                webViewActivity.user.setCoins(points);
                new UserPreferences(webViewActivity).saveUser(webViewActivity.user);
            }
            else {
                if(!webViewActivity.isFinishing()) {
                    final RedeemDialog redeemDialog = new RedeemDialog(webViewActivity);
                    redeemDialog.show();
                    // The choice mirrors showMaxPlayDialog: unsubscribed users get a subscribe
                    // prompt, subscribed users a top-up message. Here the buttons are handled by
                    // listener classes.
                    if(!isSubscribed) {
                        String message = webViewActivity.getResources().getString(R.string.msg_subscribe);
                        redeemDialog.showRedeemMessage(webViewActivity.getResources().getString(R.string.text_sorry), message,
                                webViewActivity.getResources().getString(R.string.button_subscribe));
                        redeemDialog.redeemListener = new WebViewRedeemListener(webViewActivity);
                    }
                    else {
                        String message = webViewActivity.getResources().getString(R.string.msg_max_play_topup);
                        redeemDialog.showRedeemMessage(webViewActivity.getResources().getString(R.string.text_sorry), message,
                                webViewActivity.getResources().getString(R.string.button_ok));
                        redeemDialog.redeemListener = new WebViewRedeemBackListener(webViewActivity);
                    }
                }
            }
        }
        else {
            /** not enough tokens */
            if(!webViewActivity.isFinishing()) {
                final EventOverDialog eventOverDialog = new EventOverDialog(webViewActivity);
                eventOverDialog.show();
                String message = webViewActivity.getResources().getString(R.string.msg_not_enough_token);
                // Shows 0 as the score because no score exists for this result.
                eventOverDialog.showResult(0, message, R.drawable.img_sorry);
                eventOverDialog.okListener = new WebViewEventOverListener(webViewActivity);
            }
        }
    }

    /**
     * Builds a plain-text ACTION_SEND share of a challenge and opens it in a chooser. The two
     * extras use the support library's keys for the calling package and activity, and
     * FLAG_ACTIVITY_NEW_DOCUMENT is added.
     */
    public static void shareChallenge(WebViewActivity webViewActivity, int score) {
        Intent intent = new Intent().setAction(Intent.ACTION_SEND);
        intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", webViewActivity.getPackageName());
        intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", webViewActivity.getComponentName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        intent.setType(webViewActivity.getResources().getString(R.string.share_type));
        CharSequence chooserTitle = webViewActivity.getResources().getString(R.string.text_challenge_friends);

        // Each placeholder named by a replace_* string is swapped, every occurrence, for the
        // nickname, score or game name; for example score 250 puts "250" in its place. The
        // nickname and game name must not be null, since String.replace throws on a null
        // replacement.
        String message = webViewActivity.getResources().getString(R.string.msg_challenge_friends)
                .replace(webViewActivity.getResources().getString(R.string.replace_nickname), webViewActivity.user.getNickname())
                .replace(webViewActivity.getResources().getString(R.string.replace_score), String.valueOf(score))
                .replace(webViewActivity.getResources().getString(R.string.replace_game), webViewActivity.game.getName());
        intent.putExtra(Intent.EXTRA_TEXT, message);

        if (intent.getAction().equals(Intent.ACTION_SEND_MULTIPLE)) {
            intent.setAction(Intent.ACTION_SEND);
            intent.removeExtra(Intent.EXTRA_STREAM);
        }
        // The chooser is titled with text_challenge_friends and is started from the given
        // activity.
        webViewActivity.startActivity(Intent.createChooser(intent, chooserTitle));
    }
}
