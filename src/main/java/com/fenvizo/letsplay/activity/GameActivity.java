/*
 * Shows one game (its image, a Play button and three leaderboard tabs) and keeps the boards filled
 * from the server. Every request goes out through appController.apiCall with this activity as the
 * callback. onServerResponse runs on the UI thread and branches on the request type, either to
 * parse the JSON and rebuild the matching tab or to launch the game. The board requests are posted
 * 500 ms late on a Handler; refreshData and an OK result from the game screen send all three
 * together. Play sends SINGLE_PLAY, whose answer either opens WebViewActivity with request code
 * 101 or sets maxPlayReached and shows the limit dialog.
 */
package com.fenvizo.letsplay.activity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.callbacks.ShowReminderRunnable;
import app.guard.MaintenanceUtils;
import app.guard.UserPreferences;
import app.guard.VersionChecker;
import app.widget.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.api.ApiConstant;
import com.fenvizo.letsplay.application.AppController;
import com.fenvizo.letsplay.dialog.RedeemDialog;
import com.fenvizo.letsplay.fragment.OverallFragment;
import com.fenvizo.letsplay.fragment.TodayFragment;
import com.fenvizo.letsplay.fragment.YesterdayFragment;
import com.fenvizo.letsplay.model.Game;
import com.fenvizo.letsplay.model.Scores;
import com.fenvizo.letsplay.view.NoScrollViewPager;
import com.fenvizo.letsplay.view.RobotoButton;
import com.fenvizo.letsplay.view.RobotoTextView;

import request.RequestType;

import listener.ApiResponseListener;

import connectivity.ConnectivityChecker;

import widget.ScoreRowView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import jp.wasabeef.glide.transformations.ColorFilterTransformation;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import pager.MainPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GameActivity extends BaseActivity implements ConnectivityChecker.ConnectivityListener,
        TodayFragment.OnTodayListener, YesterdayFragment.OnFragmentInteractionListener {

    @BindView(R.id.button_play)
    public RobotoButton buttonPlay;

    @BindView(R.id.imageview_icon)
    public ImageView imageViewIcon;

    @BindView(R.id.tablayout)
    public TabLayout tabLayout;

    @BindView(R.id.viewpager)
    public NoScrollViewPager viewPager;

    @BindView(R.id.parent)
    public View parent;

    public AppController appController;

    public UserPreferences userSession;

    public static final int DEFAULT_INDEX = 0;

    public ApiResponseListener leaderboardCallback;

    public Game game;

    public MainPagerAdapter pagerAdapter;

    /**
     * Set only when a SINGLE_PLAY answer is over the limit and the user is not both subscribed and
     * billed. Nothing here clears it, so from then on a connected Play tap shows the dialog
     * straight away, without asking the server, for the life of this activity.
     */
    public boolean maxPlayReached;

    /**
     * Holds the most recent retry snackbar so onConnectionChanged can dismiss it; each
     * onRequestFailed call replaces it with a new one.
     */
    public Snackbar noConnectionSnackbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        ButterKnife.bind(this);
        // Every request in this class passes this listener, so responses are routed by request
        // type in onServerResponse.
        this.leaderboardCallback = this;
        this.appController = AppController.getInstance();
        // The static listener field holds a single activity, so connectivity changes go to
        // whichever GameActivity was created last.
        ConnectivityChecker.listener = this;
        this.userSession = new UserPreferences(appController.getApplicationContext());
        // The rest of this class reads game (its image and id), so the activity must be started
        // with the "game" parcelable extra.
        if (getIntent().getExtras() != null) {
            game = getIntent().getParcelableExtra("game");
        }

        String[] tabText = getResources().getStringArray(R.array.tab_game_text);
        TypedArray typedArray = getResources().obtainTypedArray(R.array.tab_game_icon);

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so the fragments that
        // responses look up by index 0, 1 and 2 are not destroyed when the user changes tabs.
        viewPager.setOffscreenPageLimit(3);

        tabLayout.setupWithViewPager(viewPager);

        // Each tab's custom view takes the title and icon at the same position i in tab_game_text
        // and tab_game_icon, so both arrays need at least as many entries as the adapter has
        // pages. An icon entry that isn't a resource yields id 0.
        for (int i=0; i<tabLayout.getTabCount(); i++) {
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this)
                    .inflate(R.layout.tab_layout, null);
            RobotoTextView textView = linearLayout.findViewById(R.id.title);
            ImageView imageView = linearLayout.findViewById(R.id.icon);
            textView.setText(tabText[i]);
            imageView.setImageResource(typedArray.getResourceId(i, 0));
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(linearLayout);
        }

        // The typed array must be released once and not read afterwards, so this comes only after
        // the loop.
        typedArray.recycle();

        RequestBuilder<Drawable> bitmapRequest = Glide.with(GameActivity.this)
                .load(game.getImage());

        // ALL caches both the downloaded image and the transformed result on disk. The image is
        // center-cropped first and then tinted with the color_transformation string, so that
        // string must be in a form Color.parseColor accepts or this throws.
        bitmapRequest.diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(),
                                new ColorFilterTransformation(Color.parseColor(this.getResources()
                                        .getString(R.string.color_transformation)))))
                .into(imageViewIcon);

        // The reminder runs one second after creation, and only while the isGameReminder
        // preference is false or not yet stored.
        if (!userSession.preferences.getBoolean("isGameReminder", false))
            new Handler().postDelayed(new ShowReminderRunnable(this), 1000);

        // Only the overall board is requested here; Today and Yesterday are requested through
        // onTodayRequested and onRefreshYesterday, which refreshData and onActivityResult call.
        loadLeaderboard();
    }

    /**
     * On reconnect the retry snackbar, if any, is dismissed and all boards reload; on loss the
     * snackbar is shown again through onRequestFailed.
     */
    @Override
    public void onConnectionChanged(boolean isConnected) {
        if (isConnected) {
            if (noConnectionSnackbar != null) noConnectionSnackbar.dismiss();

            refreshData();
        }
        else onRequestFailed();
    }

    /**
     * Posts on a Handler bound to the calling thread's looper, so callers must be on a looper
     * thread such as the UI thread. Half a second later it sends the stored user's token and the
     * game's id as LEADERBOARD, and the answer arrives in onServerResponse.
     */
    public final void loadLeaderboard() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<>();
                params.put("token", userSession.getUser().getToken());
                params.put("gameId", game.get_id());
                appController.apiCall.execute(RequestType.LEADERBOARD, params,
                        leaderboardCallback);
            }
        }, 500);
    }

    /**
     * Offline, only the snackbar is shown. Online, the three board requests are posted together,
     * and their answers may come back in any order, each updating its own tab.
     */
    public final void refreshData() {
        if (!ConnectivityChecker.isConnected(GameActivity.this)) {
            onRequestFailed();
        } else {
            loadLeaderboard();
            onRefreshYesterday();
            onTodayRequested();
        }

        // Runs in both branches, so Play is usable again after a retry even when the device is
        // still offline.
        buttonPlay.setEnabled(true);
    }

    /**
     * It overrides a listener method and may be called off the UI thread, so the snackbar is built
     * on the UI thread, and not at all once the activity is finishing.
     */
    @Override
    public void onRequestFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!GameActivity.this.isFinishing()) {
                    // LENGTH_INDEFINITE keeps the bar until it is dismissed. Its Retry action
                    // calls refreshData, which either reloads everything or, if still offline,
                    // shows a fresh snackbar.
                    noConnectionSnackbar = Snackbar.make(parent,
                            getResources().getString(R.string.msg_no_connection),
                            Snackbar.LENGTH_INDEFINITE);

                    noConnectionSnackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
                    noConnectionSnackbar.setAction(getResources().getString(R.string.button_retry),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    refreshData();
                                }
                            });

                    noConnectionSnackbar.show();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the code used when starting WebViewActivity after a permitted play, so an OK
        // result from a finished game reloads all three boards; other results change nothing.
        if (resultCode == RESULT_OK && requestCode == 101) {
            loadLeaderboard();
            onRefreshYesterday();
            onTodayRequested();
        }
    }

    @OnClick({R.id.button_play, R.id.button_close})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.button_close:
                onBackPressed();
                break;
            case R.id.button_play:
                // Offline, a Play tap does nothing at all, while close always goes back.
                if (ConnectivityChecker.isConnected(GameActivity.this)) {
                    if (!maxPlayReached) {
                        // Disabled so repeated taps don't send several SINGLE_PLAY requests;
                        // onResume, refreshData and showMaxPlayDialog turn it back on.
                        buttonPlay.setEnabled(false);

                        Map<String, Object> params = new HashMap<>();
                        params.put("playerId", userSession.getUser().get_id());
                        params.put("mobileNumber",  userSession.getUser().getMobileNumber());

                        appController.apiCall.execute(RequestType.SINGLE_PLAY, params,
                                leaderboardCallback);
                    } else {
                        // The limit is already known here, so no request is sent, and the dialog
                        // wording follows the stored user's subscription flag rather than a server
                        // answer.
                        showMaxPlayDialog(userSession.getUser().isSubscribe());
                    }
                }
                break;
        }
    }

    /**
     * The {max_play} placeholder gets ApiConstant.MAX_PLAY, the same value the SINGLE_PLAY
     * check compares against. Non-subscribers get a subscribe action that sends an SMS.
     * Subscribers get an OK that only dismisses.
     */
    public final void showMaxPlayDialog(boolean isSubscribe) {
        RedeemDialog redeemDialog = new RedeemDialog(GameActivity.this);
        redeemDialog.show();
        // Re-enabled here because this dialog ends a Play attempt that disabled the button.
        buttonPlay.setEnabled(true);

        if (!isSubscribe) {
            redeemDialog.showRedeemMessage(getResources().getString(R.string.text_sorry),
                    getResources().getString(R.string.msg_max_play)
                            .replace("{max_play}",
                                    String.valueOf(ApiConstant.MAX_PLAY)),
                    getResources().getString(R.string.button_subscribe));
            redeemDialog.redeemListener = new RedeemDialog.RedeemActionListener() {
                @Override
                public void onRedeem(Dialog dialog) {
                    AppUtils.sendSmsOn(GameActivity.this);
                }
            };
        } else {
            redeemDialog.showRedeemMessage(getResources().getString(R.string.text_sorry),
                    getResources().getString(R.string.msg_max_play_topup),
                    getResources().getString(R.string.button_ok));
            redeemDialog.redeemListener = new RedeemDialog.RedeemActionListener() {
                @Override
                public void onRedeem(Dialog dialog) {
                    dialog.dismiss();
                }
            };
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from WebViewActivity or any other screen re-enables Play after a SINGLE_PLAY
        // tap disabled it.
        buttonPlay.setEnabled(true);
    }

    @Override
    public void onServerResponse(final String requestType, final JSONObject jsonObject) {
        // An empty type is dropped before any thread switch. Otherwise all parsing and view
        // updates run on the UI thread, types are matched case-insensitively against RequestType
        // names, and unknown types are ignored.
        if (TextUtils.isEmpty(requestType)) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (requestType.equalsIgnoreCase(RequestType.VERSION.name())) {
                    VersionChecker.checkVersion(GameActivity.this, jsonObject);
                } else if (requestType.equalsIgnoreCase(RequestType.LEADERBOARD.name())) {
                    try {
                        // Expects a "data" object holding a "scores" array. A missing key throws
                        // JSONException, which is only printed, and the Overall tab then stays as
                        // it was.
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        // the value is not used; reading it still fails on a malformed response
                        if (dataObject.has("numberOfPlay"))
                            dataObject.getInt("numberOfPlay");
                        ArrayList<Scores> scoresArrayList = appController.gson
                                .fromJson(dataObject.getJSONArray("scores").toString(),
                                        new TypeToken<ArrayList<Scores>>(){}.getType());
                        showOverallScores(scoresArrayList);
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }
                } else if (requestType.equalsIgnoreCase(RequestType.DAILY_TOP_TEN.name())) {
                    try {
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        // Today's and yesterday's boards share the DAILY_TOP_TEN type, so the
                        // response's own isYesterday flag picks the tab; when the flag is absent
                        // the scores go to Today.
                        boolean isYesterday = false;
                        if (dataObject.has("isYesterday"))
                            isYesterday = dataObject.getBoolean("isYesterday");
                        if (isYesterday) {
                            ArrayList<Scores> yesterdays = appController.gson
                                    .fromJson(dataObject.getJSONArray("scores").toString(),
                                            new TypeToken<ArrayList<Scores>>(){}.getType());
                            GameActivity.showYesterdayScores(GameActivity.this, yesterdays);
                        } else {
                            ArrayList<Scores> todays = appController.gson
                                    .fromJson(dataObject.getJSONArray("scores").toString(),
                                            new TypeToken<ArrayList<Scores>>(){}.getType());
                            GameActivity.showTodayScores(GameActivity.this, todays);
                        }
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }
                } else if (requestType.equalsIgnoreCase(RequestType.SINGLE_PLAY.name())) {
                    try {
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        // All three keys are required; if any is missing, the JSONException is
                        // printed and neither the dialog nor the game is shown.
                        int numberOfPlay = dataObject.getInt("numberOfPlay");
                        final boolean subscribed = dataObject.getBoolean("subscribed");
                        final boolean billed = dataObject.getBoolean("billed");
                        // Blocked only when the count is strictly above MAX_PLAY and the user is
                        // not both subscribed and billed. Example: numberOfPlay = MAX_PLAY + 1
                        // with subscribed true and billed false is blocked and shows the top-up
                        // wording. numberOfPlay = MAX_PLAY, or any count with subscribed and
                        // billed both true, opens the game.
                        if (numberOfPlay > ApiConstant.MAX_PLAY &&
                                (!subscribed || !billed)) {
                            maxPlayReached = true;
                            showMaxPlayDialog(subscribed);
                        } else {
                            Intent intent = new Intent(GameActivity.this,
                                    WebViewActivity.class);
                            intent.putExtra("game", game);
                            // onActivityResult checks for this code and reloads the boards when
                            // the game finishes with RESULT_OK.
                            startActivityForResult(intent, 101);
                        }
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }
                } else if (requestType.equalsIgnoreCase(RequestType.SERVER.name())) {
                    // A SERVER answer shows the maintenance dialog only when MaintenanceUtils
                    // reports maintenance as active.
                    if (MaintenanceUtils.isMaintenanceActive(jsonObject))
                        MaintenanceUtils.showMaintenanceDialog(GameActivity.this);
                }
            }
        });
    }

    /**
     * Rebuilds the Overall tab (pager page 0) from scratch: its rows are removed and exactly ten
     * new ones are added in list order, so only the first ten entries show. Example: a list of 3
     * fills rows 0 to 2, and rows 3 to 9 get setEmpty(4) through setEmpty(10), the one-based place
     * of each empty row. The current user's entry uses setMyScoreDetails instead of
     * setScoreDetails.
     */
    public final void showOverallScores(ArrayList<Scores> scoresArrayList) {
        OverallFragment fragment = (OverallFragment) pagerAdapter.getFragment(0);
        fragment.layoutScores.removeAllViews();

        ScoreRowView[] scores = new ScoreRowView[10];
        // Zero height with weight 1 splits the container's height equally among the ten rows; this
        // one params object is shared by every row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0);
        params.weight = 1;
        for (int index=0; index<scores.length; index++) {
            scores[index] = new ScoreRowView(fragment.getActivity());
            if (index < scoresArrayList.size()) {
                if (!scoresArrayList.get(index).isCurrentUser())
                    scores[index].setScoreDetails(
                            scoresArrayList.get(index).getRanking(),
                            scoresArrayList.get(index).getNickname(),
                            scoresArrayList.get(index).getScore(),
                            true);
                else {
                    scores[index].setMyScoreDetails(
                            scoresArrayList.get(index).getRanking(),
                            scoresArrayList.get(index).getNickname(),
                            scoresArrayList.get(index).getScore(),
                            true);
                }
            } else {
                scores[index].setEmpty(index + 1);
            }
            scores[index].setLayoutParams(params);

            fragment.layoutScores.addView(scores[index]);
        }
    }

    /**
     * Same ten-row rebuild as showOverallScores, applied to the Today fragment at pager page 1;
     * being static, it reaches the adapter through the activity passed in.
     */
    public static void showTodayScores(GameActivity activity, ArrayList<Scores> scoresArrayList) {
        TodayFragment fragment = (TodayFragment) activity.pagerAdapter.getFragment(1);
        fragment.layoutScores.removeAllViews();

        ScoreRowView[] scores = new ScoreRowView[10];
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0);
        params.weight = 1;
        for (int index=0; index<scores.length; index++) {
            scores[index] = new ScoreRowView(fragment.getActivity());
            if (index < scoresArrayList.size()) {
                if (!scoresArrayList.get(index).isCurrentUser())
                    scores[index].setScoreDetails(
                            scoresArrayList.get(index).getRanking(),
                            scoresArrayList.get(index).getNickname(),
                            scoresArrayList.get(index).getScore(),
                            true);
                else {
                    scores[index].setMyScoreDetails(
                            scoresArrayList.get(index).getRanking(),
                            scoresArrayList.get(index).getNickname(),
                            scoresArrayList.get(index).getScore(),
                            true);
                }
            } else {
                scores[index].setEmpty(index + 1);
            }
            scores[index].setLayoutParams(params);

            fragment.layoutScores.addView(scores[index]);
        }
    }

    /**
     * Same ten-row rebuild, applied to the Yesterday fragment at pager page 2.
     */
    public static void showYesterdayScores(GameActivity activity, ArrayList<Scores> scoresArrayList) {
        YesterdayFragment fragment = (YesterdayFragment) activity.pagerAdapter.getFragment(2);
        fragment.layoutScores.removeAllViews();

        ScoreRowView[] scores = new ScoreRowView[10];
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0);
        params.weight = 1;
        for (int index=0; index<scores.length; index++) {
            scores[index] = new ScoreRowView(fragment.getActivity());
            if (index < scoresArrayList.size()) {
                if (!scoresArrayList.get(index).isCurrentUser())
                    scores[index].setScoreDetails(
                            scoresArrayList.get(index).getRanking(),
                            scoresArrayList.get(index).getNickname(),
                            scoresArrayList.get(index).getScore(),
                            true);
                else {
                    scores[index].setMyScoreDetails(
                            scoresArrayList.get(index).getRanking(),
                            scoresArrayList.get(index).getNickname(),
                            scoresArrayList.get(index).getScore(),
                            true);
                }
            } else {
                scores[index].setEmpty(index + 1);
            }
            scores[index].setLayoutParams(params);

            fragment.layoutScores.addView(scores[index]);
        }
    }

    /**
     * Half a second later, requests today's top ten with the player id, game id and isYesterday
     * false; onServerResponse then routes the answer by the flag in the response.
     */
    @Override
    public void onTodayRequested() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<>();
                params.put("playerId", userSession.getUser().get_id());
                params.put("gameId", game.get_id());
                params.put("isYesterday", false);
                appController.apiCall.execute(RequestType.DAILY_TOP_TEN, params,
                        leaderboardCallback);
            }
        }, 500);
    }

    /**
     * Same as onTodayRequested but with isYesterday true, so the answer lands in the Yesterday
     * tab.
     */
    @Override
    public void onRefreshYesterday() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<>();
                params.put("playerId", userSession.getUser().get_id());
                params.put("gameId", game.get_id());
                params.put("isYesterday", true);
                appController.apiCall.execute(RequestType.DAILY_TOP_TEN, params,
                        leaderboardCallback);
            }
        }, 500);
    }
}
