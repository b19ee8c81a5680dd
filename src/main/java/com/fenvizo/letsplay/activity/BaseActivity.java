/*
 * Gives activities a shared base that listens for local "event" broadcasts while on screen and, on
 * each resume, sends SERVER and VERSION requests through the app controller with itself as the
 * listener. The receiver is registered in onResume and unregistered in onPause, so only the
 * resumed activity gets broadcasts. A FORCE_LOGOUT event shows a popup; closing it wipes
 * preferences except deviceId and restarts at SplashActivity. Other events go to the hooks
 * handleEvent and handleEventId, and token or coin extras update the stored user. onServerResponse
 * and onRequestFailed are empty defaults for subclasses to override.
 */
package com.fenvizo.letsplay.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.application.AppController;
import com.fenvizo.letsplay.dialog.PopUpDialog;
import com.fenvizo.letsplay.model.User;

import app.guard.UserPreferences;

import request.RequestType;

import listener.ApiResponseListener;

import android.support.v7.app.AppCompatActivity;

import org.json.JSONObject;

public class BaseActivity extends AppCompatActivity implements ApiResponseListener {

    public AppController appController;
    public ApiResponseListener callback;

    /**
     * Missing int extras read as 0, so the token and coin branches below run only when the sender
     * puts positive values in them.
     */
    public BroadcastReceiver eventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            if (i.getExtras() != null) {
                String eventName = i.getStringExtra("event");
                String eventId = i.getStringExtra("eventId");
                int totalToken = i.getIntExtra("token", 0);
                int coins = i.getIntExtra("coins", 0);
                int playerId = i.getIntExtra("playerId", 0);
                int totalCoins = i.getIntExtra("totalCoins", 0);

                // The name is compared ignoring case, and a force-logout intent never reaches the
                // hooks or the coin updates in the else branch.
                if (!TextUtils.isEmpty(eventName) && eventName.equalsIgnoreCase(RequestType.FORCE_LOGOUT.name())) {
                    // A finishing activity gets no popup, so the logout steps do not run in that
                    // case.
                    if (!isFinishing()) {
                        final PopUpDialog popup = new PopUpDialog(BaseActivity.this);
                        popup.show();
                        String message = getResources().getString(R.string.msg_force_logout);
                        popup.textViewMessage.setText(message);
                        // The logout steps run only when the user closes the popup, not when it is
                        // shown.
                        popup.closeListener = new PopUpDialog.CloseListener() {
                            @Override
                            public void onClosed(Dialog dialog) {
                                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(BaseActivity.this);

                                // deviceId is read before clear() so it can be written back, and
                                // every other key is removed; commit() writes synchronously before
                                // SplashActivity starts.
                                String deviceId = preferences.getString("deviceId", "");
                                preferences.edit().clear().commit();
                                preferences.edit().putString("deviceId", deviceId).commit();
                                Intent loginIntent = new Intent(BaseActivity.this,
                                        SplashActivity.class);
                                startActivity(loginIntent);
                                // Finishing takes this activity off the back stack, so the user
                                // lands on the splash screen.
                                finish();
                            }
                        };
                    }
                } else {
                    // Both hooks are empty here, so an event name or id does nothing unless a
                    // subclass overrides them.
                    if (!TextUtils.isEmpty(eventName)) {
                        handleEvent(eventName);
                    }

                    if (!TextUtils.isEmpty(eventId)) {
                        handleEventId(eventId);
                    }

                    if (totalToken > 0) {
                        // The two placeholder strings in the template are swapped for the numbers;
                        // with token 5 and coins 20 they become "5" and "20".
                        String message = getResources().getString(R.string.msg_total_token).
                                replace(getResources().getString(R.string.replace_token),
                                        String.valueOf(totalToken)).
                                replace(getResources().getString(R.string.replace_coins),
                                        String.valueOf(coins));

                        Toast.makeText(BaseActivity.this, message, Toast.LENGTH_SHORT).show();

                        User user = new UserPreferences(BaseActivity.this).getUser();
                        // The saved balance is the new total from the "coins" extra.
                        user.setCoins(coins);
                        new UserPreferences(BaseActivity.this).saveUser(user);
                    }

                    // The update needs both values positive and the broadcast's playerId equal to
                    // the stored user's id; with coins 10, totalCoins 250 and a matching id, the
                    // saved balance becomes 250.
                    if (coins > 0 && totalCoins > 0) {
                        User user = new UserPreferences(BaseActivity.this).getUser();
                        if (user.get_id() == playerId) {
                            user.setCoins(totalCoins);
                            new UserPreferences(BaseActivity.this).saveUser(user);
                        }
                    }
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //set app controller instance
        appController = AppController.getInstance();
        //set callback instance
        callback = this;
    }

    @Override
    public void onResume() {
        super.onResume();
        //if app controller is not null, make api calls
        if (appController != null) {
            // Both requests go out on every resume, not only at creation, and their replies come
            // back to this object's onServerResponse or onRequestFailed.
            appController.apiCall.execute(RequestType.SERVER, null, callback);
            appController.apiCall.execute(RequestType.VERSION, null, callback);
        }

        //register event receiver
        LocalBroadcastManager.getInstance(this).
                registerReceiver(eventReceiver,
                        new IntentFilter("event"));
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(eventReceiver);
    }

    /**
     * Default no-op; subclasses override it to react to named events from the broadcast.
     */
    public void handleEvent(String eventName) {

    }

    public void handleEventId(String eventId) {

    }

    @Override
    public void onServerResponse(String topic, JSONObject data) {

    }

    @Override
    public void onRequestFailed() {

    }

}
