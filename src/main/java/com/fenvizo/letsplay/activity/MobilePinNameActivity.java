/*
 * Runs a three-step sign-in on a non-scrolling pager: mobile number (page 0), pincode (page 1) and
 * nickname (page 2). Each fragment callback stores its input in a field, records the step in
 * pendingAction and sends a request through appController.apiCall with this activity as listener.
 * onServerResponse then handles the answer on the UI thread by moving the pager, showing errors or
 * opening the main screen. When the connection drops or a request fails, ConnectionErrorRunnable
 * shows a retry snackbar, and reconnection or retry replays the stored step through
 * resumePendingAction. The later steps reuse mobileNumber from the first step.
 */
package com.fenvizo.letsplay.activity;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.application.AppController;
import com.fenvizo.letsplay.dialog.NotifyDialog;
import com.fenvizo.letsplay.fragment.MsisdnFragment;
import com.fenvizo.letsplay.fragment.NameFragment;
import com.fenvizo.letsplay.fragment.PincodeFragment;
import com.fenvizo.letsplay.model.User;
import com.fenvizo.letsplay.view.NoScrollViewPager;

import app.callbacks.MobilePinNameDismissListener;
import app.callbacks.MobilePinNameNotifyListener;
import app.callbacks.MobilePinNameResultCallback;
import app.callbacks.MobilePinNameSetupRunnable;
import app.callbacks.MobilePinNameSuccessListener;
import app.db.GamePromoTable;
import app.guard.UserPreferences;

import database.DatabaseHelper;

import request.RequestType;

import host.PincodeHolder;

import listener.ApiResponseListener;

import connectivity.ConnectivityChecker;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pager.PinNamePagerAdapter;

public class MobilePinNameActivity extends AppCompatActivity implements
        ApiResponseListener,
        ConnectivityChecker.ConnectivityListener,
        MsisdnFragment.OnMsisdnEnteredListener,
        PincodeFragment.OnPincodeListener,
        NameFragment.OnNameEnteredListener {

    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.viewpager)
    public NoScrollViewPager mViewPager;

    @BindView(R.id.parent)
    public View parent;

    public UserPreferences session;
    public String mobileNumber;
    public String pincode;
    public String nickname;
    public PinNamePagerAdapter pagerAdapter;

    /**
     * Cast to PincodeHolder to reach the pincode fragment's views. While it is null, pincode
     * answers only clear pendingAction and change no view.
     */
    public PincodeHost pincodeHost;
    /**
     * The snackbar shown last, set by ConnectionErrorRunnable and dismissed on reconnection.
     */
    public Snackbar snackbar;
    /**
     * Step to replay after reconnection or retry: -1 none, 0 mobile number, 1 pincode, 2 nickname.
     * It is set before each request and reset to -1 when a CHECK_MOBILE_NUMBER or VERIFY_PINCODE
     * answer arrives.
     */
    public int pendingAction;
    /**
     * True after a resend and false after a fresh number entry; it decides whether a
     * CHECK_MOBILE_NUMBER answer restarts the pincode countdown.
     */
    public boolean checkingExisting;

    /**
     * Set to this in onCreate and passed to every request, so all answers come back to this
     * activity.
     */
    public ApiResponseListener callback;
    public AppController appController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_pin_name);
        ButterKnife.bind(this);
        // No step is pending yet, so a connectivity event before any input replays nothing.
        pendingAction = -1;
        callback = this;

        appController = AppController.getInstance();
        // Static registration, so the checker reports connection changes to the instance created
        // most recently.
        ConnectivityChecker.listener = this;
        session = new UserPreferences(appController.getApplicationContext());

        // Refreshes the table built with argument 0, empties tbl_product, then refreshes the one
        // built with argument 1.
        GamePromoTable gameTable = new GamePromoTable(0);
        gameTable.refresh();

        SQLiteDatabase writableDatabase = DatabaseHelper.instance.getWritableDatabase();
        if (writableDatabase != null) {
            // A null where clause deletes every row of tbl_product.
            writableDatabase.delete("tbl_product", null, null);
        }

        GamePromoTable promoTable = new GamePromoTable(1);
        promoTable.refresh();

        // The Activity overload ties this listener to the activity's lifecycle, so it is removed
        // when the activity stops.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, new MobilePinNameSuccessListener(this));

        // register the result callback directly on the task
        Task<InstanceIdResult> instanceIdTask = FirebaseInstanceId.getInstance().getInstanceId();
        MobilePinNameResultCallback resultCallback = new MobilePinNameResultCallback(this);
        // Unlike the listener above, this one is not tied to the activity and still runs after the
        // activity has stopped.
        instanceIdTask.addOnCompleteListener(resultCallback);

        // The Handler is created on the main thread, so the setup runnable runs on the UI thread
        // about 100 ms after onCreate.
        new Handler().postDelayed(new MobilePinNameSetupRunnable(this), 100L);
    }

    @Override
    public void onConnectionChanged(boolean isConnected) {
        // On reconnection the snackbar is dismissed before the replay, so a replay that fails
        // again can show a fresh one. On loss the snackbar is built on the UI thread, whatever
        // thread reports the change.
        if (isConnected) {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            resumePendingAction();
        } else {
            this.runOnUiThread(new ConnectionErrorRunnable(this));
        }
    }

    public final void resumePendingAction() {
        // Replays the step in pendingAction with its stored input. Example: the pincode was sent
        // and the connection dropped before the answer, so pendingAction is 1 and
        // onPincodeEntered(pincode) sends VERIFY_PINCODE again. Replaying step 0 also moves the
        // pager to page 1 and clears checkingExisting.
        switch (pendingAction) {
            case (0):
                onMsisdnEntered(mobileNumber);
                break;
            case (1):
                onPincodeEntered(pincode);
                break;
            case (2):
                onNameEntered(nickname);
                break;
            default:
                // no pending action
        }
    }

    @Override
    public void onNameEntered(String nickname) {
        this.nickname = nickname;
        pendingAction = 2;
        Map<String, Object> map = new HashMap<>();
        map.put("mobileNumber", mobileNumber);
        map.put("deviceId", session.getDeviceId());
        map.put("allowDifferentDevice", true);
        map.put("nickname", this.nickname);
        map.put("uuid", session.getUuid());
        appController.apiCall.execute(RequestType.UPDATE_PLAYER, map, callback);
    }

    @Override
    public void onMsisdnEntered(String mobileNumber) {
        this.mobileNumber = mobileNumber;
        checkingExisting = false;
        pendingAction = 0;
        mViewPager.setCurrentItem(1);
        Map<String, Object> map = new HashMap<>();
        map.put("mobileNumber", this.mobileNumber);
        map.put("uuid", session.getUuid());
        appController.apiCall.execute(RequestType.CHECK_MOBILE_NUMBER, map, callback);
    }

    @Override
    public void onResendRequested() {
        checkingExisting = true;
        Map<String, Object> map = new HashMap<>();
        map.put("mobileNumber", mobileNumber);
        map.put("uuid", session.getUuid());
        appController.apiCall.execute(RequestType.CHECK_MOBILE_NUMBER, map, callback);
    }

    @Override
    public void onPincodeEntered(String pincode) {
        this.pincode = pincode;
        pendingAction = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("mobileNumber", mobileNumber);
        map.put("pincode", this.pincode);
        appController.apiCall.execute(RequestType.VERIFY_PINCODE, map, callback);
    }

    @Override
    public void onRequestFailed() {
        this.runOnUiThread(new ConnectionErrorRunnable(this));
    }

    @Override
    public void onBackPressed() {
        if (mViewPager != null) {
            if (mViewPager.getCurrentItem() == 1) {
                mViewPager.setCurrentItem(0);
            } else if (mViewPager.getCurrentItem() == 0) {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onServerResponse(String type, JSONObject response) {
        // A null or empty type is dropped before any state changes.
        if (TextUtils.isEmpty(type)) return;
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Types match enum names without regard to case.
                if (type.equalsIgnoreCase(RequestType.CHECK_MOBILE_NUMBER.name())) {
                    pendingAction = -1;
                    // Only a resend's answer restarts the countdown; the first answer only clears
                    // the pending step.
                    if (pincodeHost != null && checkingExisting) {
                        ((PincodeHolder) pincodeHost).fragment.startCountdown();
                    }
                } else if (type.equalsIgnoreCase(RequestType.VERIFY_PINCODE.name())) {
                    // Cleared before parsing, so even a malformed answer is not replayed.
                    pendingAction = -1;
                    try {
                        if (pincodeHost != null) {
                            // On status true the pincode layout slides out and page 2 is shown.
                            // The exception is an existing, verified player with a nickname on a
                            // different device: that player is saved and a NotifyDialog asks how
                            // to go on, with the pager left where it is. Example: playerExist
                            // true, verified, nickname set and differentDevice false saves the
                            // player and still shows page 2.
                            if (response.getBoolean("status")) {
                                PincodeHolder holder = (PincodeHolder) pincodeHost;
                                YoYo.with(Techniques.SlideOutLeft).duration(500L).repeat(0).playOn(holder.fragment.layoutBottom);
                                boolean playerExist = response.getJSONObject("data").getBoolean("playerExist");
                                if (playerExist) {
                                    JSONObject playerJson = response.getJSONObject("data").getJSONObject("player");
                                    User playerModel = appController.gson.fromJson(playerJson.toString(), User.class);
                                    if (playerExist && playerModel.isVerified() && !TextUtils.isEmpty(playerModel.getNickname())) {
                                        session.saveUser(playerModel);
                                        if (response.getJSONObject("data").getBoolean("differentDevice")) {
                                            if (!isFinishing()) {
                                                NotifyDialog dialog = new NotifyDialog(MobilePinNameActivity.this);
                                                dialog.show();
                                                dialog.proceedListener = new MobilePinNameNotifyListener(MobilePinNameActivity.this);
                                                dialog.switchListener = new MobilePinNameDismissListener(MobilePinNameActivity.this);
                                            }
                                            // Returns without moving the pager even when the
                                            // activity is finishing and no dialog was shown.
                                            return;
                                        }
                                    }
                                }
                                mViewPager.setCurrentItem(2);
                            } else {
                                // On status false the entered pincode is cleared, the field shakes
                                // and the server's message is shown.
                                PincodeHolder holder = (PincodeHolder) pincodeHost;
                                holder.fragment.textFieldPincode.setText(null);
                                YoYo.with(Techniques.Shake).duration(500L).repeat(0).playOn(holder.fragment.textFieldPincode);
                                Toast.makeText(MobilePinNameActivity.this, response.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (JSONException e) {
                        // a malformed response is ignored
                    }
                } else if (type.equalsIgnoreCase(RequestType.UPDATE_PLAYER.name())) {
                    try {
                        // On success the player is saved, the main screen opens in a new task that
                        // clears the old one, and this activity finishes. Otherwise the server's
                        // message is shown and the pager stays on the nickname page.
                        if (response.getBoolean("status")) {
                            JSONObject playerJson = response.getJSONObject("data").getJSONObject("player");
                            User playerModel = appController.gson.fromJson(playerJson.toString(), User.class);
                            session.saveUser(playerModel);
                            startActivity(new Intent(MobilePinNameActivity.this, MainNavigationActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                                            | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            finish();
                        } else {
                            Toast.makeText(MobilePinNameActivity.this, response.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // a malformed response is ignored
                    }
                }
            }
        });
    }

    /**
     * Marker type with no methods; the code here casts it to PincodeHolder to reach the fragment.
     */
    public interface PincodeHost {
    }
}
