/*
 * Shows one game's rank and score for today, yesterday and overall for the signed-in player,
 * fetched from the server, and controls starting that game. onCreate reads the Game from the
 * intent, fills the title and image, may schedule a reminder, and calls requestRanking. The reply
 * arrives in onServerResponse, which fills the six rank and score views. A play click sends a
 * SINGLE_PLAY request. Its reply either opens WebViewActivity with request code 101, whose
 * RESULT_OK return refreshes the ranking, or sets redeemRequired and shows the limit dialog.
 * Network failures show an indefinite snackbar whose retry runs requestRanking again.
 */
package com.fenvizo.letsplay.activity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.api.ApiConstant;
import com.fenvizo.letsplay.application.AppController;
import com.fenvizo.letsplay.dialog.RedeemDialog;
import com.fenvizo.letsplay.model.Game;
import com.fenvizo.letsplay.model.Rank;
import com.fenvizo.letsplay.view.RobotoButton;
import com.fenvizo.letsplay.view.RobotoTextView;

import connectivity.ConnectivityChecker;

import app.guard.MaintenanceUtils;
import app.guard.UserPreferences;
import app.guard.VersionChecker;

import app.widget.AppUtils;

import app.callbacks.ShowRankingReminderRunnable;

import request.RequestType;

import listener.ApiResponseListener;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import jp.wasabeef.glide.transformations.ColorFilterTransformation;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as both the connectivity listener and the API response listener for this screen, so
 * network events and server replies all land in this one instance.
 */
public class GameRankingActivity extends BaseActivity implements ConnectivityChecker.ConnectivityListener {

    @BindView(R.id.textview_title)
    public RobotoTextView textViewTitle;

    @BindView(R.id.textview_today_rank)
    public RobotoTextView textViewTodayRank;

    @BindView(R.id.textview_today_score)
    public RobotoTextView textViewTodayScore;

    @BindView(R.id.textview_overall_rank)
    public RobotoTextView textViewOverallRank;

    @BindView(R.id.textview_overall_score)
    public RobotoTextView textViewOverallScore;

    @BindView(R.id.textview_yesterday_rank)
    public RobotoTextView textViewYesterdayRank;

    @BindView(R.id.textview_yesterday_score)
    public RobotoTextView textViewYesterdayScore;

    @BindView(R.id.imageview_icon)
    public ImageView imageViewIcon;

    @BindView(R.id.button_play)
    public RobotoButton buttonPlay;

    @BindView(R.id.parent)
    public View parent;

    /**
     * Holds this activity; it is passed to apiCall.execute so replies come back to
     * onServerResponse or onRequestFailed.
     */
    public ApiResponseListener responseListener;

    /**
     * The most recent offline snackbar; each onRequestFailed call replaces it, and dismissSnackbar
     * only dismisses the one held here.
     */
    public Snackbar snackbar;

    /**
     * Read from the "game" extra; it supplies the title, the image and the game id for both
     * request maps.
     */
    public Game game;

    public AppController appController;
    public UserPreferences userSession;

    /**
     * Becomes true once a SINGLE_PLAY reply refuses play; after that, play clicks show the limit
     * dialog without contacting the server, for the rest of this activity instance.
     */
    public boolean redeemRequired;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_game_ranking);

        // Binding must happen before any view field is touched, since the fields are null until
        // then.
        ButterKnife.bind(this, getWindow().getDecorView());

        appController = AppController.getInstance();
        userSession = new UserPreferences(appController.getApplicationContext());
        responseListener = this;
        // receive connectivity changes
        ConnectivityChecker.listener = this;

        if (getIntent().getExtras() != null) {

            game = getIntent().getParcelableExtra("game");
        }

        textViewTitle.setText(game.getName());

        // Glide center-crops the image and then tints it with the colour parsed from the
        // color_transformation string; DiskCacheStrategy.ALL caches both the source and the
        // transformed result.
        Glide.with(this).load(game.getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(),
                                new ColorFilterTransformation(Color.parseColor(getResources()
                                                .getString(R.string.color_transformation))))
                )
                .into(imageViewIcon);

        // The reminder is shown unless isGameReminder is stored as true; the default is false, so
        // a missing key still shows it, one second later on the main-thread Handler.
        boolean dontShowAgain = userSession.preferences.getBoolean("isGameReminder", false);

        if (!dontShowAgain) {
            new Handler().postDelayed(new ShowRankingReminderRunnable(GameRankingActivity.this),
                    1000);
        }

        requestRanking();
    }

    @Override
    public void onConnectionChanged(boolean isConnected) {
        if (isConnected) {
            dismissSnackbar();
            if (!ConnectivityChecker.isConnected(GameRankingActivity.this)) {
                onRequestFailed();
            } else {
                requestRanking();
            }
        } else {
            onRequestFailed();
        }
    }

    /**
     * Posts the RANKING request 500 ms later on a Handler for the current thread, with the stored
     * user's token and id plus the game id; each call sends its own request, so repeated retries
     * send repeated requests.
     */
    public final void requestRanking() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> map = new HashMap<>();
                map.put("token", userSession.getUser().getToken());
                map.put("gameId", game.get_id());
                map.put("playerId", userSession.getUser().get_id());
                appController.apiCall.execute(RequestType.RANKING, map, responseListener);
            }
        }, 500);
    }

    @Override
    public void onRequestFailed() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    snackbar = Snackbar.make(parent,
                            getResources().getString(R.string.msg_no_connection),
                            Snackbar.LENGTH_INDEFINITE);
                    snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
                    snackbar.setAction(getResources().getString(R.string.button_retry),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (!ConnectivityChecker.isConnected(GameRankingActivity.this)) {
                                        onRequestFailed();
                                    } else {
                                        requestRanking();
                                    }
                                }
                            });
                    snackbar.show();
                }
            }
        });
    }

    private void dismissSnackbar() {
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101: {
                    requestRanking();
                    break;
                }
            }
        }
    }

    @OnClick({R.id.button_play, R.id.button_close})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.button_play:
                boolean isConnected = ConnectivityChecker.isConnected(GameRankingActivity.this);
                if (isConnected) {
                    if (!redeemRequired) {
                        buttonPlay.setEnabled(false);
                        Map<String, Object> map = new HashMap<>();
                        map.put("playerId", userSession.getUser().get_id());
                        map.put("gameId", game.get_id());
                        map.put("mobileNumber",
                                userSession.getUser().getMobileNumber());
                        appController.apiCall.execute(RequestType.SINGLE_PLAY, map, responseListener);
                    } else {
                        showMaxPlayDialog(userSession.getUser().isSubscribe());
                    }
                }
                break;
            case R.id.button_close:
                onBackPressed();
                break;
        }
    }

    /**
     * Shows the dialog, then fills in its text, and re-enables play. Unsubscribed users see
     * msg_max_play with {max_play} replaced by the decimal text of ApiConstant.MAX_PLAY, and the
     * action sends an SMS through AppUtils.sendSmsOn. Subscribed users see the top-up message, and
     * the action only dismisses the dialog.
     */
    public final void showMaxPlayDialog(final boolean isSubscribed) {
        if (!isFinishing()) {
            RedeemDialog redeemDialog = new RedeemDialog(GameRankingActivity.this);
            redeemDialog.show();
            buttonPlay.setEnabled(true);
            if (!isSubscribed) {
                redeemDialog.showRedeemMessage(getResources().getString(R.string.text_sorry), getResources().getString(R.string.msg_max_play).replace("{max_play}", String.valueOf(ApiConstant.MAX_PLAY)), getResources().getString(R.string.button_subscribe));
            } else {
                redeemDialog.showRedeemMessage(getResources().getString(R.string.text_sorry), getResources().getString(R.string.msg_max_play_topup), getResources().getString(R.string.button_ok));
            }

            redeemDialog.redeemListener = new RedeemDialog.RedeemActionListener() {
                @Override
                public void onRedeem(Dialog dialog) {
                    if (!isSubscribed) {
                        AppUtils.sendSmsOn(GameRankingActivity.this);
                    } else {
                        dialog.dismiss();
                    }
                }
            };
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        buttonPlay.setEnabled(true);
    }

    @Override
    public void onServerResponse(final String type, final JSONObject response) {
        if (TextUtils.isEmpty(type)) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type.equalsIgnoreCase(RequestType.VERSION.name())) {
                    VersionChecker.checkVersion(GameRankingActivity.this, response);
                } else if (type.equalsIgnoreCase(RequestType.RANKING.name())) {
                    try {
                        // Rankings apply only when status is true. Each of the three sections is
                        // handled on its own: isNull is true for both a missing key and JSON null,
                        // so such a section keeps its previous text. A present section is parsed
                        // into Rank with gson; the rank is shown as an ordinal span and the score
                        // through formatNumber.
                        boolean status = response.getBoolean("status");
                        if (status) {
                            JSONObject data = response.getJSONObject("data");
                            if (!data.isNull("dayRanking")) {
                                JSONObject jsonObject = data.getJSONObject("dayRanking");
                                Rank rank = appController.gson.fromJson(jsonObject.toString(), Rank.class);

                                textViewTodayRank.setText(AppUtils.ordinalSpanWithSuffix(rank.getRank()));
                                textViewTodayScore.setText(AppUtils.formatNumber(rank.getScore()));
                            }

                            if (!data.isNull("overallRanking")) {
                                JSONObject jsonObject = data.getJSONObject("overallRanking");
                                Rank rank = appController.gson.fromJson(jsonObject.toString(), Rank.class);

                                textViewOverallRank.setText(AppUtils.ordinalSpanWithSuffix(rank.getRank()));
                                textViewOverallScore.setText(AppUtils.formatNumber(rank.getScore()));
                            }

                            if (!data.isNull("yesterdayRanking")) {
                                JSONObject jsonObject = data.getJSONObject("yesterdayRanking");
                                Rank rank = appController.gson.fromJson(jsonObject.toString(), Rank.class);

                                textViewYesterdayRank.setText(AppUtils.ordinalSpanWithSuffix(rank.getRank()));
                                textViewYesterdayScore.setText(AppUtils.formatNumber(rank.getScore()));
                            }
                        }
                    } catch (JSONException e) {
                    }
                } else if (type.equalsIgnoreCase(RequestType.SINGLE_PLAY.name())) {
                    try {

                        // All five fields are read before the decision, so a missing one throws
                        // before either branch runs; only isAllowToPlay and subscribed decide what
                        // happens.
                        JSONObject data = response.getJSONObject("data");
                        int numberOfPlay = data.getInt("numberOfPlay");
                        boolean isSubscribed = data.getBoolean("subscribed");
                        boolean isBilled = data.getBoolean("billed");
                        boolean isUnlimitedGame = data.getBoolean("isUnlimitedGame");
                        boolean allowToPlay = data.getBoolean("isAllowToPlay");

                        if (allowToPlay) {
                            // Request code 101 ties the game's return to the ranking refresh in
                            // onActivityResult.
                            Intent intent = new Intent(GameRankingActivity.this, WebViewActivity.class);
                            intent.putExtra("game", game);
                            startActivityForResult(intent, 101);
                        } else {
                            //check for max play
                            redeemRequired = true;
                            showMaxPlayDialog(isSubscribed);
                        }
                    } catch (JSONException e) {
                    }
                } else if (type.equalsIgnoreCase(RequestType.SERVER.name())) {
                    // The maintenance dialog appears only when MaintenanceUtils reports
                    // maintenance as active for this reply.
                    boolean status = MaintenanceUtils.isMaintenanceActive(response);
                    if (status) {
                        MaintenanceUtils.showMaintenanceDialog(GameRankingActivity.this);
                    }
                }
            }
        });
    }
}
