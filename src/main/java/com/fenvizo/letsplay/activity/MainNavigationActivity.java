/*
 * Runs the app's main screen: a bottom navigation bar that swaps home, marketplace and leaderboard
 * fragments, a header with nickname, referral code and coins, and handling for launch extras and
 * push events. Every server request goes through appController.apiCall with this activity as the
 * listener, and onServerResponse dispatches each reply by its RequestType name on the UI thread.
 * Shared fields carry state between requests: event is filled by SCHEDULE_EVENT before
 * onBattleRequested can join it, and joinPending bridges a start event that arrives before any
 * event is known. Some replies chain further requests or screens, such as PROMOS leading to
 * MARKETPLACE, and ANNOUNCEMENT leading to the referral dialog and then the tutorial.
 */
package com.fenvizo.letsplay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import tasks.DelayedShowRunnable;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.api.ApiConstant;
import com.fenvizo.letsplay.application.AppController;
import com.fenvizo.letsplay.dialog.LoserDialog;
import com.fenvizo.letsplay.dialog.PopUpDialog;
import com.fenvizo.letsplay.dialog.RedeemConfirmDialog;
import com.fenvizo.letsplay.dialog.RedeemDialog;
import com.fenvizo.letsplay.dialog.ReferralDialog;
import com.fenvizo.letsplay.dialog.SubscribeDialog;
import com.fenvizo.letsplay.dialog.TokensDialog;
import com.fenvizo.letsplay.dialog.WinnerDialog;
import com.fenvizo.letsplay.dialog.tutorial.GameTutorial;
import com.fenvizo.letsplay.fragment.HomeNewFragment;
import com.fenvizo.letsplay.fragment.LeaderboardFragment;
import com.fenvizo.letsplay.fragment.MarketPlaceFragment;
import com.fenvizo.letsplay.model.Event;
import com.fenvizo.letsplay.model.EventResult;
import com.fenvizo.letsplay.model.Game;
import com.fenvizo.letsplay.model.Market;
import com.fenvizo.letsplay.model.Multiplayer;
import com.fenvizo.letsplay.model.Player;
import com.fenvizo.letsplay.model.Product;
import com.fenvizo.letsplay.model.User;
import com.fenvizo.letsplay.view.BottomNavigationBehavior;
import com.fenvizo.letsplay.view.RobotoTextView;

import database.DatabaseCallback;
import database.DatabaseHelper;

import app.callbacks.AnnouncementListToken;
import app.callbacks.BottomNavListener;
import app.callbacks.LoserListToken;
import app.callbacks.TopPlayerListToken;
import app.callbacks.WinnerListToken;
import app.callbacks.LeaderboardGameListToken;
import app.callbacks.GameListToken;
import app.callbacks.LoserDialogListener;
import app.callbacks.MarketListToken;
import app.callbacks.PromoListToken;
import app.callbacks.TokensDialogListener;
import app.callbacks.TutorialListener;
import app.callbacks.WinnerDialogListener;
import app.db.GamePromoTable;
import app.db.ProductTable;
import app.guard.MaintenanceUtils;
import app.guard.UserPreferences;
import app.guard.VersionChecker;
import app.widget.AppUtils;

import request.RequestType;

import controller.HomeController;
import controller.LeaderboardController;
import controller.MarketController;

import listener.ApiResponseListener;

import connectivity.ConnectivityChecker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is itself the ApiResponseListener that every request uses, and it also receives
 * fragment callbacks and connectivity changes through the interfaces it implements.
 */
public class MainNavigationActivity extends BaseActivity implements MarketPlaceFragment.OnMarketInteractionListener, LeaderboardFragment.LeaderboardListener, ConnectivityChecker.ConnectivityListener, HomeNewFragment.HomeInteractionListener {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Filled by ButterKnife.bind in onCreate. onCreate gives it a BottomNavigationBehavior, and
     * its height plus bottom margin set how far onRequestFailed slides it out of view.
     */
    @BindView(R.id.bottom_navigation)
    public BottomNavigationView mBottomNavigation;
    /**
     * Anchor view for the indefinite no-connection Snackbar built in onRequestFailed.
     */
    @BindView(R.id.parent)
    public View parent;

    @BindView(R.id.textview_nickname)
    public RobotoTextView textViewNickname;
    @BindView(R.id.textview_referral_code)
    public RobotoTextView textViewReferralCode;
    /**
     * Refreshed from the user's coin count in onCreate, onResume, result 101, and the REDEEM,
     * RAFFLE_ENTRY and winner paths.
     */
    @BindView(R.id.textview_coins)
    public RobotoTextView textViewCoins;

    /**
     * Latest event parsed from a successful SCHEDULE_EVENT reply. onBattleRequested sends its id,
     * and a failed JOIN_MULTIPLAYER compares the server time with its end date.
     */
    public Event event;
    /**
     * Starts at 0, which no generated resource id equals, so the first selectTab call always
     * builds a fragment.
     */
    public int selectedMenuItemId;
    /**
     * Cached copy of the stored user. It is reloaded from UserPreferences in onResume and on
     * result 101, and replaced by server data in the REDEEM and RAFFLE_ENTRY replies.
     */
    public User user;
    public boolean joinPending;

    public AppController appController;
    public UserPreferences sessionManager;

    /**
     * These are assigned outside the shown code. Each use checks for null before casting to its
     * controller class.
     */
    public HomeListener homeListener;
    public MarketplaceListener marketplaceListener;
    public LeaderboardCallback leaderboardListener;

    /**
     * Set to this in onCreate and passed to every apiCall.execute, so all replies arrive in
     * onServerResponse.
     */
    public ApiResponseListener responseListener;
    /**
     * Holds the most recent offline Snackbar so that onConnectionChanged(true) can dismiss it.
     * Each onRequestFailed replaces it with a new one.
     */
    public Snackbar snackbar;
    /**
     * Set by loadEventResults from an optional topPlayers array, and null when the reply has none.
     * It is passed on to EventWinnersActivity.
     */
    public ArrayList<EventResult> topPlayers;

    /**
     * Receives push event names and matches each against a RequestType name, ignoring case. A name
     * that matches none of them does nothing.
     */
    @Override
    public void handleEvent(String event) {

        if(event.equalsIgnoreCase(RequestType.EVENT_END_MULTIPLAYER.name())){

            // Passing null clears the home fragment's event and leaves its labels untouched.
            updateEventDisplay(null);

        }else if(event.equalsIgnoreCase(RequestType.NOTIFY_START_MULTIPLAYER.name()) || event.equalsIgnoreCase(RequestType.EVENT_START_MULTIPLAYER.name())){

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("token", user.getToken());
            // The reply lands in the SCHEDULE_EVENT branch of onServerResponse, which stores the
            // event and refreshes the home card.
            appController.apiCall.execute(RequestType.SCHEDULE_EVENT, params, responseListener);

            if(event.equalsIgnoreCase(RequestType.EVENT_START_MULTIPLAYER.name())){

                // this.event is the field holding the last scheduled event. The parameter of the
                // same name is the push action string.
                if(this.event != null){

                    // Joins at once with the event already held and does not wait for the schedule
                    // request sent just above.
                    onBattleRequested();

                }else{

                    // The SCHEDULE_EVENT response handler checks this flag and calls
                    // onBattleRequested, or clears it when there is still no event.
                    // onBattleRequested and the JOIN_MULTIPLAYER response both clear it too.
                    joinPending = true;
                }
            }

        }else if(event.equalsIgnoreCase(RequestType.FORCE_LOGOUT.name())){

            // Showing a dialog while the activity is finishing can fail for lack of a valid
            // window, so every dialog in this class is guarded this way.
            if(!isFinishing()) {

                PopUpDialog dialog = new PopUpDialog(this);
                dialog.show();

                String messageDialog = getResources().getString(R.string.msg_force_logout);

                dialog.textViewMessage.setText(messageDialog);
                dialog.closeListener = new PopUpDialog.CloseListener() {

                    @Override
                    public void onClosed(final Dialog dialog) {

                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(MainNavigationActivity.this);
                        // The device id is read before clearing so that it survives the wipe of
                        // all default preferences.
                        String deviceId = preferences.getString("deviceId", "");

                        // commit() writes synchronously, so the splash screen started next reads
                        // the cleared preferences.
                        preferences.edit().clear().commit();

                        preferences.edit().putString("deviceId", deviceId).commit();

                        // Goes to the splash with the cleared preferences instead of just closing
                        // this screen.
                        startActivity(new Intent(MainNavigationActivity.this, SplashActivity.class));
                        finish();
                    }
                };
            }
        }
    }

    /**
     * Tapping the coin counter acts only when coins are zero and the user is not both subscribed
     * and billed. In every other case the tap does nothing.
     */
    @OnClick(R.id.layout_coins)
    public void onButtonClick(){

        if (user.getCoins() == 0 && (!user.isSubscribe() || !user.isBilled())) {

            if(!isFinishing()) {

                RedeemDialog dialog = new RedeemDialog(this);
                dialog.show();

                // With no subscription, the dialog offers to subscribe, and its button sends the
                // subscription SMS through AppUtils.sendSmsOn.
                if(!user.isSubscribe()){

                    dialog.showRedeemMessage(getResources().getString(R.string.text_sorry), getResources().getString(R.string.msg_subscribe_bling), getResources().getString(R.string.button_subscribe));
                    dialog.redeemListener = new RedeemDialog.RedeemActionListener() {

                        @Override
                        public void onRedeem(Dialog dialog) {

                            AppUtils.sendSmsOn(MainNavigationActivity.this);
                        }
                    };

                }else if(user.isSubscribe() && (!user.isBilled())){

                    dialog.showRedeemMessage(getResources().getString(R.string.text_sorry), getResources().getString(R.string.msg_top_up), getResources().getString(R.string.button_ok));
                    dialog.redeemListener = new RedeemDialog.RedeemActionListener() {

                        @Override
                        public void onRedeem(Dialog dialog) {

                            dialog.dismiss();
                        }
                    };
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The views must be bound before any field below is read. Binding also wires onButtonClick
        // to layout_coins.
        setContentView(R.layout.activity_main_navigation);
        ButterKnife.bind(this, getWindow().getDecorView());

        responseListener = this;

        appController = AppController.getInstance();
        // A static field, so it refers to whichever instance assigned it last, and that instance
        // receives onConnectionChanged.
        ConnectivityChecker.listener = this;

        sessionManager = new UserPreferences(appController.getApplicationContext());
        // Every label and check below reads this user, so it has to be loaded before them.
        user = sessionManager.getUser();

        DatabaseCallback databaseCallback = new DatabaseCallback();
        // One shared helper is created on first use. The RAFFLE_ENTRY reply later writes through
        // DatabaseHelper.instance.
        if (DatabaseHelper.instance == null) {
            DatabaseHelper.instance = new DatabaseHelper(this, databaseCallback);
        }

        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes every notification the app is showing once the main screen opens.
        notificationManager.cancelAll();

        textViewNickname.setText(user.getNickname());
        // TextUtils.isEmpty treats both null and empty as missing, and either one shows "---".
        textViewReferralCode.setText(TextUtils.isEmpty(user.getReferralCode()) ? "---":user.getReferralCode());
        textViewCoins.setText(AppUtils.formatNumber(user.getCoins()));

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mBottomNavigation.getLayoutParams();
        // The behavior is attached in code on the CoordinatorLayout params of the navigation bar.
        layoutParams.setBehavior(new BottomNavigationBehavior());

        // A mobile number longer than ApiConstant.MSISDN_LENGTH sends the user to
        // MobilePinNameActivity. finish() only schedules closing, so the rest of onCreate still
        // runs.
        if(user.getMobileNumber().length() > ApiConstant.MSISDN_LENGTH){

            Intent intent = new Intent(this, MobilePinNameActivity.class);
            startActivity(intent);
            finish();

        }else if(AppUtils.isPlayerId(user.getNickname())){

            // A nickname that AppUtils.isPlayerId accepts resets the stored device id and restarts
            // at the splash screen.
            sessionManager.resetDeviceId();

            Intent intent = new Intent(this, SplashActivity.class);
            startActivity(intent);
            finish();
        }

        // An event id in the notification data skips the remaining extras and the start-up requests
        extrasBlock:
        {
            // Only the extra keyed "data" (case ignored) is parsed as JSON. Every other key in the
            // loop is skipped.
            if( getIntent().getExtras() != null ) {

                for (String key : getIntent().getExtras().keySet())
                {
                    Object value = getIntent().getExtras().get(key);

                    if(key.equalsIgnoreCase("data")) {

                        try {

                            // A parse error, or any missing field below, lands in the empty catch.
                            // The loop then simply moves on to the next key.
                            JSONObject jsonObj = new JSONObject(value.toString());

                            if(jsonObj.has("eventId")){

                                final String eventId = jsonObj.getString("eventId");

                                if(!TextUtils.isEmpty(eventId)){

                                    handleEventId(eventId);
                                }

                                // Leaves the whole block even when eventId is empty, so no further
                                // extras are read and no start-up requests are sent.
                                break extrasBlock;

                            }else{

                                // Without an eventId, the payload must carry coins, totalCoins,
                                // playerId and game.name, or a JSONException abandons it.
                                int wonCoins = jsonObj.getInt("coins");
                                int totalCoins = jsonObj.getInt("totalCoins");
                                int playerId = jsonObj.getInt("playerId");
                                String gameName = jsonObj.getJSONObject("game").getString("name");

                                Game game = appController.gson.fromJson(jsonObj.getJSONObject("game").toString(), Game.class);

                                // Both values must be positive. For example, coins 50, totalCoins
                                // 1200 and a matching playerId store 1200 coins and show a dialog
                                // crediting 50 for the named game.
                                if(wonCoins > 0 && totalCoins > 0){

                                    // A fresh copy read from preferences that shadows the field.
                                    // Only this copy and the stored preferences receive the new
                                    // total.
                                    final User user = new UserPreferences(this).getUser();

                                    if(user.get_id() == playerId){

                                        user.setCoins(totalCoins);
                                        new UserPreferences(this).saveUser(user);

                                        if(!isFinishing()) {

                                            TokensDialog dialog = new TokensDialog(this);
                                            dialog.show();
                                            dialog.showTokensMessage(wonCoins, gameName);
                                            dialog.listener = new TokensDialogListener(this, user, totalCoins);
                                        }

                                    }else{

                                        // A win notice for a different player opens that game's
                                        // ranking screen instead.
                                        startActivity(new Intent(this, GameRankingActivity.class).putExtra("game", game));
                                    }
                                }
                            }

                        } catch (JSONException e) {
                        }
                    }
                }

                // The extra named token carries the coins won and the one named coins carries the
                // new total, which is how the toast below uses them.
                int wonCoins = getIntent().getIntExtra("token", 0);
                int totalCoins = getIntent().getIntExtra("coins", 0);
                String gameName = getIntent().getStringExtra("name");
                String event = getIntent().getStringExtra("event");
                String eventId = getIntent().getStringExtra("eventId");

                Game game = (Game) getIntent().getParcelableExtra("game");

                if(!TextUtils.isEmpty(event)){

                    handleEvent(event);
                }

                if(!TextUtils.isEmpty(eventId)){

                    handleEventId(eventId);
                }

                if(wonCoins > 0){

                    // Fills the two placeholders in msg_total_token. For example, 50 won and 1200
                    // total put "50" in place of replace_token and "1200" in place of
                    // replace_coins.
                    String tokenText = getResources().getString(R.string.msg_total_token).replace(getResources().getString(R.string.replace_token), String.valueOf(wonCoins));
                    tokenText = tokenText.replace(getResources().getString(R.string.replace_coins), String.valueOf(totalCoins));

                    Toast.makeText(this, tokenText, Toast.LENGTH_SHORT).show();
                }

                // The ranking screen opens only while ConnectivityChecker reports a connection.
                if(game != null && ConnectivityChecker.isConnected(this)){

                    startActivity(new Intent(this, GameRankingActivity.class).putExtra("game", game));
                }
            }

            // Start-up requests are sent only for a real nickname. ANNOUNCEMENT leads to
            // announcements or the referral and tutorial chain, and SYSTEM stores the rank
            // thresholds.
            if(!AppUtils.isPlayerId(user.getNickname())){

                appController.apiCall.execute(RequestType.ANNOUNCEMENT, null, responseListener);
                appController.apiCall.execute(RequestType.SYSTEM, null, responseListener);
            }
        }

        if(mBottomNavigation != null) {

            // Selects the first tab and shows its fragment. The listener is attached afterwards,
            // so this first selection does not go through BottomNavListener.
            selectTab(mBottomNavigation.getMenu().getItem(0));
            mBottomNavigation.setOnNavigationItemSelectedListener(new BottomNavListener(this));
        }
    }

    /**
     * Called by ConnectivityChecker. When reconnected, it dismisses the offline bar, slides the
     * navigation back, then checks the link again and shows the offline state if the check still
     * fails.
     */
    @Override
    public void onConnectionChanged(boolean connected) {

        if(connected){

            if(snackbar != null){

                snackbar.dismiss();
            }

            mBottomNavigation.animate().translationY(0).setInterpolator(new LinearInterpolator()).start();

            if(!ConnectivityChecker.isConnected(this)){

                onRequestFailed();
            }

        }else{

            onRequestFailed();
        }
    }

    /**
     * Fetches an event's results 500 ms later. eventId must be decimal integer text, as
     * Integer.valueOf parses it, and the reply is handled by loadEventResults.
     */
    @Override
    public void handleEventId(final String eventId) {

        // The runnable is posted after 500 ms on the looper of the thread that calls this method.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                HashMap<String, Integer> params = new HashMap<String, Integer>();
                params.put("eventId", Integer.valueOf(eventId));
                appController.apiCall.execute(RequestType.EVENT_RESULT, params, responseListener);
            }
        }, 500L);
    }

    /**
     * Does nothing without a home controller or for a nickname that isPlayerId accepts. Otherwise,
     * after 500 ms, it hands the event to the home fragment and, for an active event, fills the
     * date, Bling and time labels.
     */
    public final void updateEventDisplay(final Event eventToShow) {

        if(homeListener != null && !AppUtils.isPlayerId(user.getNickname())){

            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {

                    // homeListener must be a HomeController, or this cast throws.
                    HomeController homeController = (HomeController) homeListener;
                    // Assigned even for null or inactive events, so the fragment sees the cleared
                    // event while its labels keep their earlier text.
                    homeController.fragment.event = eventToShow;

                    // The labels are filled only for an active event and only when the
                    // fragment has a context.
                    if(eventToShow != null && eventToShow.isActive() && homeController.fragment.getContext() != null){

                        HomeNewFragment homeFragment = homeController.fragment;

                        // Uses the default locale and time zone. For example, a start on the 5th
                        // of March in an English locale gives "05\nMar".
                        SimpleDateFormat format = new SimpleDateFormat("dd\nMMM");
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(eventToShow.getStartDate());
                        String dateText = format.format(calendar.getTime());

                        String[] dateParts = dateText.split("\n");
                        SpannableString dateSpan = new SpannableString(dateText);

                        TypedValue value = new TypedValue();
                        // These dimens are read as plain float resources and used below as
                        // RelativeSizeSpan multipliers.
                        homeFragment.getResources().getValue(R.dimen.date_size, value, true);
                        float dateSize = value.getFloat();
                        homeFragment.getResources().getValue(R.dimen.month_size, value, true);
                        float monthSize = value.getFloat();
                        homeFragment.getResources().getValue(R.dimen.year_size, value, true);
                        value.getFloat();

                        // Enlarges only the day digits, from 0 up to the length of the first line.
                        dateSpan.setSpan(new RelativeSizeSpan(dateSize), 0, dateParts[0].length(), 0);
                        // "dd\nMMM" gives 2 digits, a newline and the month's short name. The day
                        // spans 0..2 and the month runs from 3 to the end of the text.
                        dateSpan.setSpan(new RelativeSizeSpan(monthSize), dateParts[0].length() + 1, dateText.length(), 0);
                        homeFragment.textViewDate.setText(dateSpan);

                        String blingText = AppUtils.formatNumber(eventToShow.getCoins()) + "\nBling";
                        String[] blingParts = blingText.split("\n");
                        SpannableString blingSpan = new SpannableString(blingText);
                        // Scales the number by 1.3 and, in the next span, the word Bling by 0.8.
                        blingSpan.setSpan(new RelativeSizeSpan(1.3F), 0, blingParts[0].length(), 0);
                        // "Bling" follows the number, so its span runs from after the newline to
                        // the end of the text, whatever the number's length.
                        blingSpan.setSpan(new RelativeSizeSpan(0.8F), blingParts[0].length() + 1, blingText.length(), 0);
                        homeFragment.textViewBling.setText(blingSpan);

                        // Both times go through AppUtils.formatTime and then the fragment's static
                        // styleTime helper.
                        homeFragment.textViewStartTime.setText(HomeNewFragment.styleTime(homeFragment, AppUtils.formatTime(eventToShow.getStartDate())));
                        homeFragment.textViewEndTime.setText(HomeNewFragment.styleTime(homeFragment, AppUtils.formatTime(eventToShow.getEndDate())));
                    }
                }
            }, 500L);
        }
    }

    /**
     * Replaces whatever fragment sits in fragment_container. commit() schedules the transaction
     * rather than running it at once.
     */
    public void replaceFragment(Fragment fragment){

        FragmentManager fragmentManager = getSupportFragmentManager();

        if(fragmentManager != null){

            fragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    }

    /**
     * Checks the item every time but builds a new fragment only when the id differs from the last
     * one, so reselecting a tab keeps its fragment. An id outside the three cases is still
     * recorded and changes nothing else.
     */
    public void selectTab(MenuItem item){

        item.setChecked(true);

        if(item.getItemId() != selectedMenuItemId){


            switch (item.getItemId()){

                case R.id.action_home:

                    HomeNewFragment fragment = new HomeNewFragment();
                    replaceFragment(fragment);
                    break;

                case R.id.action_marketplace:

                    MarketPlaceFragment marketPlaceFragment = new MarketPlaceFragment();
                    replaceFragment(marketPlaceFragment);
                    break;

                case R.id.action_leaderboard:

                    LeaderboardFragment leaderboardFragment = new LeaderboardFragment();
                    replaceFragment(leaderboardFragment);
                    break;
            }
        }

        selectedMenuItemId = item.getItemId();
    }

    /**
     * Asks for the player's games. loadGames stores the reply in GamePromoTable(0).
     */
    @Override
    public void onNoEventsLoaded(){

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("playerId", user.get_id());
        appController.apiCall.execute(RequestType.GAMES, params, responseListener);
    }

    /**
     * Starts a two-step load: the PROMOS reply is stored in GamePromoTable(1) and then triggers
     * MARKETPLACE, whose reply fills ProductTable and reloads the marketplace list.
     */
    @Override
    public void onNoProducts(){

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", user.getToken());
        params.put("mobileNumber", user.getMobileNumber());
        appController.apiCall.execute(RequestType.PROMOS, params, responseListener);
    }

    /**
     * The reply goes to loadMultiplayerLeaders, which passes the games to the leaderboard
     * controller.
     */
    @Override
    public void onLeaderboardViewCreated(){

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", user.getToken());
        appController.apiCall.execute(RequestType.MULTIPLAYER_LEADERBOARD, params, responseListener);
    }

    /**
     * May be called off the main thread, so the UI work is posted with runOnUiThread. It hides the
     * navigation bar and shows an offline bar with a retry action.
     */
    @Override
    public void onRequestFailed(){

        runOnUiThread(new Runnable() {

            @Override
            public void run() {

                if(!isFinishing()){

                    CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mBottomNavigation.getLayoutParams();

                    // Moves the bar down by its height plus its bottom margin. For example, height
                    // 56 and margin 0 give translationY 56, which takes it just out of view.
                    mBottomNavigation.animate().translationY(mBottomNavigation.getHeight() + layoutParams.bottomMargin).setInterpolator(new LinearInterpolator()).start();

                    Snackbar snackbar = Snackbar.make(parent, getResources().getString(R.string.msg_no_connection), Snackbar.LENGTH_INDEFINITE);
                    snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
                    snackbar.setAction(getResources().getString(R.string.button_retry), new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {

                            // Retry brings the bar back and, if ConnectivityChecker still reports
                            // no connection, runs this method again for a new offline bar.
                            mBottomNavigation.animate().translationY(0).setInterpolator(new LinearInterpolator()).start();

                            if(!ConnectivityChecker.isConnected(MainNavigationActivity.this)){

                                onRequestFailed();
                            }
                        }
                    });

                    // The local variable shadows the field, so the assignment needs the qualified
                    // name. It is stored so that onConnectionChanged can dismiss it.
                    MainNavigationActivity.this.snackbar = snackbar;

                    MainNavigationActivity.this.snackbar.show();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only RESULT_OK is handled. The request codes come from JoinEventActivity (101),
        // BeforeEventActivity (102) and PromoPurchaseActivity (103).
        if(resultCode == Activity.RESULT_OK){

            if(requestCode == 101){

                // After playing an event, the user is reloaded from preferences, and an isTimeout
                // flag clears the home event card.
                user = sessionManager.getUser();
                textViewCoins.setText(AppUtils.formatNumber(user.getCoins()));

                if(data != null && data.getBooleanExtra("isTimeout", false)){

                    updateEventDisplay(null);
                }
            }

            if(requestCode == 102){

                // Returning from the waiting screen tries the join again with the event already
                // held.
                onBattleRequested();
            }

            if(requestCode == 103){

                // Relies on data carrying the chosen product and its quantity. These are sent as a
                // RAFFLE_ENTRY request with the user's mobile number.
                Product product = (Product) data.getParcelableExtra("product");
                int quantity = data.getIntExtra("quantity", 0);

                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("promoId", product.get_id());
                params.put("quantity", quantity);
                params.put("mobileNumber", user.getMobileNumber());
                appController.apiCall.execute(RequestType.RAFFLE_ENTRY, params, responseListener);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if(user != null){

            // Reloads the user on every resume so that coins changed by other screens show here.
            user = sessionManager.getUser();
            textViewCoins.setText(AppUtils.formatNumber(user.getCoins()));
        }
    }

    /**
     * Parses JSON failures in each branch are swallowed, and an empty action is ignored. All
     * handling runs on the UI thread, because replies may arrive on another thread.
     */
    @Override
    public void onServerResponse(final String action, final JSONObject response){

        runOnUiThread(new Runnable() {

            @Override
            public void run() {

                if(!TextUtils.isEmpty(action)){

                    if(action.equalsIgnoreCase(RequestType.VERSION.name())){

                        // The VERSION reply is handed to VersionChecker.checkVersion together with
                        // this activity.
                        VersionChecker.checkVersion(MainNavigationActivity.this, response);

                    }else if(action.equalsIgnoreCase(RequestType.SCHEDULE_EVENT.name())){

                        try {

                            boolean status = response.getBoolean("status");

                            if(status){

                                JSONObject dataObj = response.getJSONObject("data");
                                // A true status replaces the held event with data.event and
                                // refreshes the home card with it.
                                event = appController.gson.fromJson(dataObj.getJSONObject("event").toString(), Event.class);

                                updateEventDisplay(event);
                            }

                            // A pending join is attempted even when the schedule status is false,
                            // using whatever event is already held. With none held there is
                            // nothing to join, so the pending join is dropped.
                            if(joinPending){

                                if(event != null) onBattleRequested(); else joinPending = false;
                            }

                        } catch (JSONException e) {
                        }

                    }else if(action.equalsIgnoreCase(RequestType.GAMES.name())){

                        loadGames(response);

                    }else if(action.equalsIgnoreCase(RequestType.MARKETPLACE.name())){

                        loadMarketPlace(response);

                    }else if(action.equalsIgnoreCase(RequestType.REDEEM.name())){

                        // The isRedeem flag, set when a redeem is confirmed, is cleared on any
                        // REDEEM reply before its body is parsed.
                        sessionManager.preferences.edit().putBoolean("isRedeem", false).commit();

                        try {

                            String message = response.getString("message");
                            Toast.makeText(MainNavigationActivity.this, message, Toast.LENGTH_SHORT).show();

                            boolean status = response.getBoolean("status");

                            if(status){

                                JSONObject playerObj = response.getJSONObject("data").getJSONObject("player");
                                // On success the cached user is replaced with the server's player
                                // object, then saved and shown.
                                user = appController.gson.fromJson(playerObj.toString(), User.class);
                                sessionManager.saveUser(user);

                                textViewCoins.setText(AppUtils.formatNumber(user.getCoins()));
                            }
                        } catch (JSONException e) {
                        }

                    }else if(action.equalsIgnoreCase(RequestType.JOIN_MULTIPLAYER.name())){

                        // Cleared first, so that a failed join or a JSON error cannot leave a join
                        // pending.
                        joinPending = false;

                        try {

                            if(response.getBoolean("status")){

                                JSONObject eventObj = response.getJSONObject("data").getJSONObject("event");
                                JSONObject multiplayerObj = response.getJSONObject("data").getJSONObject("multiplayer");

                                // A local event that shadows the field. Only the launch extras for
                                // JoinEventActivity use it.
                                Event event = appController.gson.fromJson(eventObj.toString(), Event.class);
                                Multiplayer multiplayer = appController.gson.fromJson(multiplayerObj.toString(), Multiplayer.class);

                                int playerHighestScore = response.getJSONObject("data").getInt("playerHighestScore");
                                int numberOfUsers = response.getJSONObject("data").getInt("numberOfUsers");

                                Intent intent = new Intent(MainNavigationActivity.this, JoinEventActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("isEvent", true);
                                intent.putExtra("key", multiplayer.getKey());
                                intent.putExtra("event", event);
                                intent.putExtra("eventId", event.get_id());
                                intent.putExtra("game", event.getGame());
                                intent.putExtra("playerHighestScore", playerHighestScore);
                                intent.putExtra("numberOfUsers", numberOfUsers);
                                // Request code 101 makes onActivityResult reload the user's coins
                                // when the game screen returns OK.
                                startActivityForResult(intent, 101);

                            }else{

                                // On failure, the server time is compared with the held event's
                                // end date. For example, serverTime 1000 against end 900 means the
                                // event is over and the card is cleared; otherwise the waiting
                                // screen opens.
                                long serverTime = response.getLong("serverTime");

                                if(serverTime > event.getEndDate()){

                                    updateEventDisplay(null);

                                }else{

                                    Intent intent = new Intent(MainNavigationActivity.this, BeforeEventActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("event", event);
                                    // Request code 102 makes an OK return call onBattleRequested
                                    // again.
                                    startActivityForResult(intent, 102);
                                }
                            }

                        } catch (JSONException e) {

                        }

                    }else if(action.equalsIgnoreCase(RequestType.MULTIPLAYER_LEADERBOARD.name())){

                        loadMultiplayerLeaders(response);

                    }else if(action.equalsIgnoreCase(RequestType.EVENT_RESULT.name())){

                        loadEventResults(response);

                    }else if(action.equalsIgnoreCase(RequestType.ANNOUNCEMENT.name())){

                        loadAnnouncements(response);

                    }else if(action.equalsIgnoreCase(RequestType.REFERRAL.name())){

                        try {

                            if(response.getBoolean("status")){

                                String message = response.getString("message");
                                Toast.makeText(MainNavigationActivity.this, message, Toast.LENGTH_SHORT).show();

                            }else{

                                // A failure prefixes the server message with the localized "sorry"
                                // text.
                                String message = MainNavigationActivity.this.getResources().getString(R.string.text_sorry)+ " " + response.getString("message");
                                Toast.makeText(MainNavigationActivity.this, message, Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                        }

                        // Outside the try, so the tutorial check runs after every REFERRAL reply,
                        // even one that fails to parse.
                        showTutorialIfNeeded();

                    }else if(action.equalsIgnoreCase(RequestType.SERVER.name())){

                        // The SERVER reply shows the maintenance dialog only when MaintenanceUtils
                        // finds maintenance active.
                        boolean isMaintenance = MaintenanceUtils.isMaintenanceActive(response);

                        if(isMaintenance){

                            MaintenanceUtils.showMaintenanceDialog(MainNavigationActivity.this);
                        }

                    } else if(action.equalsIgnoreCase(RequestType.SYSTEM.name())) {

                        try {

                            if(response.getBoolean("status")) {

                                // The blingRanking array is stored as rank_1, rank_2 and so on.
                                // For example, [500, 300, 100] gives rank_1 = 500, rank_2 = 300
                                // and rank_3 = 100. Higher keys stored earlier are left as they
                                // were.
                                ArrayList<Integer> ranks = (ArrayList<Integer>) AppController.getInstance().gson.fromJson(response.getJSONObject("data").getJSONArray("blingRanking").toString(), new TypeToken<ArrayList<Integer>>() {}.getType());

                                for (int i = 0 ; i < ranks.size(); i++ ) {

                                    sessionManager.putInt("rank_"+(i+1), ranks.get(i));
                                }
                            }
                        } catch (JSONException e) {}

                    } else if(action.equalsIgnoreCase(RequestType.PROMOS.name())) {

                        try {

                            JSONArray dataArr = response.getJSONObject("data").getJSONArray("promos");

                            ArrayList promos = (ArrayList) appController.gson.fromJson(dataArr.toString(), new PromoListToken(MainNavigationActivity.this).getType());

                            // The promos must be saved before MARKETPLACE is requested, which
                            // happens next.
                            new GamePromoTable(1).saveRecords(promos);

                            HashMap<String, String> params = new HashMap<String, String>();
                            params.put("token", user.getToken());
                            appController.apiCall.execute(RequestType.MARKETPLACE, params, responseListener);

                        } catch (JSONException e) {
                        }

                    } else if(action.equalsIgnoreCase(RequestType.RAFFLE_ENTRY.name())){

                        try {

                            // Only an explicit false status counts as failure. A reply with no
                            // status field follows the success path.
                            if(response.has("status") && !response.getBoolean("status")){

                                String message = response.getString("message");
                                Toast.makeText(MainNavigationActivity.this, message, Toast.LENGTH_LONG).show();

                            }else{

                                JSONObject playerObj = response.getJSONObject("data").getJSONObject("player");
                                User player =  appController.gson.fromJson(playerObj.toString(), User.class);
                                String name = response.getJSONObject("data").getJSONObject("promo").getString("title");
                                int promoId = response.getJSONObject("data").getJSONObject("raffleEntry").getInt("promoId");
                                int quantity = response.getJSONObject("data").getJSONObject("raffleEntry").getInt("quantity");

                                // The player is saved and then read back, so that the cached user
                                // matches what is stored.
                                sessionManager.saveUser(player);
                                user = sessionManager.getUser();

                                // Stores the new entry count in the raffleEntry column of the
                                // tbl_promo row whose _id equals the promoId. The write is skipped
                                // when no database is returned.
                                ContentValues values = new ContentValues();
                                values.put("raffleEntry", quantity);

                                String where = "_id = ? ";
                                String[] whereArgs = {String.valueOf(promoId)};

                                SQLiteDatabase db = DatabaseHelper.instance.getWritableDatabase();
                                if (db != null) {

                                    db.update("tbl_promo", values, where, whereArgs);
                                }

                                // A quantity of 1 reads "entry", and 2 or more reads "entries".
                                String message = "You have successfully converted a total of "+quantity+" Giveaway "+((quantity > 1)?"entries": "entry")+" for "+name+".";
                                Toast.makeText(MainNavigationActivity.this, message, Toast.LENGTH_LONG).show();

                                textViewCoins.setText(AppUtils.formatNumber(user.getCoins()));
                            }

                        } catch (JSONException e) {
                        }


                    }
                }
            }
        });
    }

    /**
     * Offline, the tap does nothing. Category 0 products go to PromoPurchaseActivity, and the rest
     * are redeemed with coins through a product dialog and then a confirm dialog.
     */
    @Override
    public void onProductSelected(final Product product){

        boolean isConnected = ConnectivityChecker.isConnected(MainNavigationActivity.this);

        if(!isConnected){

            return;
        }

        if(product.getCategoryId() == 0) {

            Intent intent = new Intent(MainNavigationActivity.this, PromoPurchaseActivity.class);
            startActivityForResult(intent.putExtra("product", product).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), 103);

        }else{

            // Coins must be at least the product's points. For example, 500 points against 300
            // coins shows the top-up or subscribe dialog, while 500 against 500 proceeds.
            if(product.getPoints() > user.getCoins()){

                String message = "";
                String buttonText = "";

                if(user.isSubscribe()){

                    message = getResources().getString(R.string.msg_topup_token);
                    buttonText = getResources().getString(R.string.button_ok);

                }else{

                    message = getResources().getString(R.string.msg_subscribe_token);
                    buttonText = getResources().getString(R.string.button_subscribe);
                }

                if(!isFinishing()) {

                    RedeemDialog dialog = new RedeemDialog(this);
                    dialog.show();
                    dialog.showRedeemMessage(getResources().getString(R.string.text_sorry), message, buttonText);
                    dialog.redeemListener = new RedeemDialog.RedeemActionListener() {

                        @Override
                        public void onRedeem(Dialog dialog) {

                            // For subscribed users the button does nothing here. For others it
                            // sends the subscription SMS.
                            if(!user.isSubscribe()){

                                AppUtils.sendSmsOn(MainNavigationActivity.this);
                            }
                        }
                    };
                }

            }else{

                if(!isFinishing()) {

                    RedeemDialog dialog = new RedeemDialog(this);
                    dialog.show();
                    dialog.showRedeemMessage(product.getName(), product.getDescription(), getResources().getString(R.string.button_redeem));
                    dialog.redeemListener = new RedeemDialog.RedeemActionListener() {

                        @Override
                        public void onRedeem(Dialog dialog) {

                            RedeemConfirmDialog dialogRedeem = new RedeemConfirmDialog(MainNavigationActivity.this);
                            dialogRedeem.show();

                            final String itemName = product.getName();
                            final String mobileNumber = user.getMobileNumber();

                            dialogRedeem.textViewTitle.setText(itemName);
                            dialogRedeem.textViewMobileNumber.setText(mobileNumber);

                            // The confirm dialog is passed to DelayedShowRunnable, which is posted
                            // 200 ms later on a new Handler.
                            Runnable myRunnable = new DelayedShowRunnable(dialogRedeem);
                            Handler myHandler = new Handler();
                            myHandler.postDelayed(myRunnable, 200);


                            dialogRedeem.confirmListener = new RedeemConfirmDialog.RedeemConfirmListener() {

                                @Override
                                public void onConfirm(Dialog dialog) {

                                    HashMap<String, Object> params = new HashMap<String, Object>();
                                    // The request carries the item, market, token, mobile number
                                    // and item name. The reply is handled in the REDEEM branch.
                                    params.put("itemId", product.get_id());
                                    params.put("token", user.getToken());
                                    params.put("marketId", product.getMarketId());
                                    params.put("mobileNumber", mobileNumber);
                                    params.put("itemName", itemName);

                                    appController.apiCall.execute(RequestType.REDEEM, params, responseListener);
                                    // Marks a redeem as in flight. The REDEEM reply sets it back
                                    // to false.
                                    sessionManager.preferences.edit().putBoolean("isRedeem", true).commit();
                                }
                            };
                        }
                    };
                }
            }
        }
    }

    /**
     * Clears any pending join. With zero coins it shows the subscribe or top-up dialog; otherwise
     * it asks to join the held event, which must be non-null here.
     */
    @Override
    public void onBattleRequested(){

        joinPending = false;

        if (user.getCoins() == 0) {

            String message = "";
            String buttonText = "";

            if(user.isSubscribe()){

                message = getResources().getString(R.string.msg_top_up);
                buttonText = getResources().getString(R.string.button_ok);

            }else{

                message = getResources().getString(R.string.msg_subscribe);
                buttonText = getResources().getString(R.string.button_subscribe);
            }

            if(!isFinishing()) {

                SubscribeDialog dialog = new SubscribeDialog(this);
                dialog.show();
                dialog.textViewMessage.setText(message);
                dialog.buttonSubscribe.setText(buttonText);
                dialog.listener = new SubscribeDialog.SubscribeListener() {

                    @Override
                    public void onSubscribed(Dialog dialog) {

                        if(!user.isSubscribe()){

                            AppUtils.sendSmsOn(MainNavigationActivity.this);
                        }
                    }
                };
            }

        }else {

            HashMap<String, Object> params = new HashMap<String, Object>();
            // The token is read from stored preferences rather than from the cached user.
            params.put("token", sessionManager.getUser().getToken());
            params.put("eventId", event.get_id());

            appController.apiCall.execute(RequestType.JOIN_MULTIPLAYER, params, responseListener);
        }
    }




    @Override
    public void onFragmentResumed() {

        // Re-requests the schedule 500 ms after the fragment resumes. The reply refreshes the
        // event and may complete a pending join.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                HashMap<String, String> params = new HashMap<String, String>();
                params.put("token", user.getToken());
                appController.apiCall.execute(RequestType.SCHEDULE_EVENT, params, responseListener);
            }
        }, 500L);
    }

    private final void loadAnnouncements(JSONObject response){

        try {

            // serverTime must be present, or the JSONException ends the method with nothing shown.
            String serverTime = response.getString("serverTime");
            JSONArray announcementsArr = response.getJSONObject("data").getJSONArray("announcements");

            ArrayList announcements = (ArrayList) AppController.getInstance().gson.fromJson(announcementsArr.toString(), new AnnouncementListToken(this).getType());

            // A non-empty list opens PromoDialogActivity with the list as an extra. An empty one
            // moves straight on to the referral and tutorial chain.
            if(announcements.size() > 0){

                startActivity(new Intent(MainNavigationActivity.this, PromoDialogActivity.class).putExtra("announcements", announcements).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));

            }else{

                showReferralOrTutorial();
            }


        } catch (JSONException e) {
        }
    }

    /**
     * Offers the referral dialog at most once, when the isReferral flag is unset and the user has
     * no referral. Otherwise it moves straight to the tutorial check.
     */
    public final void showReferralOrTutorial(){

        boolean showReferral = !sessionManager.preferences.getBoolean("isReferral", false);

        if(!showReferral || user.isHasReferral()){

            showTutorialIfNeeded();

        }else if(!isFinishing()) {

            ReferralDialog dialog = new ReferralDialog(this);
            dialog.show();
            dialog.submitListener = new ReferralDialog.ReferralSubmitListener() {

                @Override
                public void onSubmit(String referralCode) {

                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("token", user.getToken());
                    params.put("referralCode", referralCode);
                    // The REFERRAL reply shows its message and then runs the tutorial check.
                    appController.apiCall.execute(RequestType.REFERRAL, params, responseListener);
                }
            };

            dialog.closeListener = new ReferralDialog.ReferralCloseListener() {

                @Override
                public void onClosed(Dialog dialog) {

                    // Closing the dialog also leads to the tutorial check, so both exits reach it.
                    showTutorialIfNeeded();
                }
            };

            // The flag is written as soon as the dialog is shown, so it is not offered again even
            // if it is closed without a code.
            sessionManager.preferences.edit().putBoolean("isReferral", true).commit();
        }
    }

    public final void showTutorialIfNeeded(){

        // The tutorial shows whenever isTutorialDone is unset. This method never sets that flag.
        boolean showTutorial = !sessionManager.preferences.getBoolean("isTutorialDone", false);

        if(showTutorial && !isFinishing()) {

            GameTutorial tutorial = new GameTutorial(this);
            tutorial.show();

            tutorial.listener = new TutorialListener(MainNavigationActivity.this);
        }
    }

    private final void loadGames(JSONObject response){

        try {

            JSONObject dataObj = response.getJSONObject("data");

            JSONArray gamesArr = dataObj.getJSONArray("games");

            // The games are saved through GamePromoTable(0); promos use table 1.
            ArrayList<Game> games = (ArrayList<Game>) appController.gson.fromJson(gamesArr.toString(), new GameListToken(this).getType());

            new GamePromoTable(0).saveRecords(games);

        } catch (JSONException e) {
        }
    }

    private final void loadMarketPlace(JSONObject response){

        try {

            // Here data is the array itself, not an object that wraps one.
            JSONArray marketArr = response.getJSONArray("data");

            ArrayList<Market> products = (ArrayList<Market>) appController.gson.fromJson(marketArr.toString(), new MarketListToken(this).getType());

            new ProductTable().saveMarkets(products);

            // Once the markets are stored, the marketplace fragment reloads its products, provided
            // a marketplace controller is attached.
            if(marketplaceListener != null){

                ((MarketController) marketplaceListener).fragment.loadProducts();
            }

        } catch (JSONException e) {
        }
    }

    private final void loadMultiplayerLeaders(JSONObject response){

        try {

            JSONObject dataObj = response.getJSONObject("data");
            JSONArray gamesArr = dataObj.getJSONArray("games");

            ArrayList<Game> games = (ArrayList<Game>) appController.gson.fromJson(gamesArr.toString(), new LeaderboardGameListToken(this).getType());

            if(leaderboardListener != null){

                ((LeaderboardController) leaderboardListener).showLeaderboard(games);
            }

        } catch (JSONException e) {
        }
    }

    /**
     * Reads results nested under data.data. A player among the losers gets the loser dialog and
     * nothing more. A player among the winners gets the new coins and the winner dialog. Anyone
     * else sees EventWinnersActivity.
     */
    private final void loadEventResults(JSONObject response){

        try {

            JSONObject dataObj = response.getJSONObject("data").getJSONObject("data");

            // Stops only when both lists are absent. With one of them present, the reads below
            // still require both.
            if(!dataObj.has("listOfWinners") && !dataObj.has("listOfLosers")){

                return;
            }

            JSONArray losersArr = dataObj.getJSONArray("listOfLosers");
            ArrayList<EventResult> losers = (ArrayList<EventResult>) AppController.getInstance().gson.fromJson(losersArr.toString(), new LoserListToken(MainNavigationActivity.this).getType());

            JSONArray winnersArr = dataObj.getJSONArray("listOfWinners");
            ArrayList<EventResult> winners = (ArrayList<EventResult>) AppController.getInstance().gson.fromJson(winnersArr.toString(), new WinnerListToken(MainNavigationActivity.this).getType());

            if(dataObj.has("topPlayers")) {

                JSONArray topArr = dataObj.getJSONArray("topPlayers");
                topPlayers = (ArrayList<EventResult>) AppController.getInstance().gson.fromJson(topArr.toString(), new TopPlayerListToken(MainNavigationActivity.this).getType());

            }else{

                topPlayers = null;
            }

            // The first winner's score is passed to every dialog and screen below. An empty
            // winners list makes this read throw, which ends the method.
            int score = dataObj.getJSONArray("listOfWinners").getJSONObject(0).getInt("score");

            if(losers != null){

                boolean isLosers = false;

                // Each entry is checked without stopping early. A single match with the cached
                // user's id is enough.
                for(int i = 0; i < losers.size(); i++){

                    Player player = losers.get(i).getPlayer();

                    if(player.get_id() == user.get_id()){

                        isLosers = true;
                    }
                }

                if(isLosers){

                    if(!isFinishing()) {

                        LoserDialog dialog = new LoserDialog(this);
                        dialog.show();

                        dialog.continueListener = new LoserDialogListener(this, score, winners);
                    }

                    return;
                }
            }

            if(winners != null){

                boolean isWinners = false;

                for(int i = 0; i < winners.size(); i++){

                    Player player = winners.get(i).getPlayer();

                    if(player.get_id() == user.get_id()){

                        // The winner's coin count replaces the user's and is saved. For example, a
                        // player entry holding 2000 coins leaves the header showing 2000.
                        user.setCoins(player.getCoins());
                        sessionManager.saveUser(user);

                        isWinners = true;
                    }
                }

                if(isWinners){

                    textViewCoins.setText(AppUtils.formatNumber(user.getCoins()));

                    if(!isFinishing()){

                        WinnerDialog dialog = new WinnerDialog(this);
                        dialog.show();

                        dialog.listener = new WinnerDialogListener(this, score, winners);
                    }

                }else{

                    // Non-participants get the results screen with the score, the top players and
                    // the winners list.
                    startActivity(new Intent(this, EventWinnersActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("score", score).putExtra("topPlayers", topPlayers).putExtra("winners", winners));
                }
            }

        } catch (JSONException e) {
        }
    }

    /**
     * The fields typed with these are cast to HomeController, MarketController and
     * LeaderboardController, so anything assigned must be that class or the cast fails.
     */
    public interface HomeListener {

    }

    public interface MarketplaceListener {

    }

    public interface LeaderboardCallback {

        /**
         * The shown code calls this through a cast to LeaderboardController, with the games parsed
         * from a MULTIPLAYER_LEADERBOARD reply.
         */
        void showLeaderboard(ArrayList<Game> games);
    }
}
