/*
 * Runs the launch screen's startup chain: a SERVER request, then a VERSION request, then a posted
 * SplashJoinRunnable, each started from the response to the one before. Every API result returns
 * through onServerResponse, which dispatches on the request name on the UI thread, or through
 * onRequestFailed, which hands off to ConnectionCheckTask and its delayed RetryVersionCheck. A
 * pass without the stored isHttp flag resets the device id and restarts the chain once before
 * joining. A successful JOIN saves the user and opens MainNavigationActivity with the push payload
 * read from the launch intent.
 */
package com.fenvizo.letsplay.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.callbacks.AnimationHelper;
import app.callbacks.SplashSuccessListener;
import app.callbacks.SplashJoinRunnable;
import app.callbacks.SplashPopUpListener;
import app.callbacks.SplashResultCallback;

import com.daimajia.androidanimations.library.Techniques;
import com.google.firebase.iid.FirebaseInstanceId;
import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.application.AppController;
import com.fenvizo.letsplay.dialog.PopUpDialog;
import com.fenvizo.letsplay.model.Game;
import com.fenvizo.letsplay.model.User;
import com.fenvizo.letsplay.view.RobotoTextView;

import connectivity.ConnectivityChecker;

import database.DatabaseCallback;
import database.DatabaseHelper;

import android.support.v7.app.AppCompatActivity;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

import listener.ApiResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

import request.RequestType;

import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

import app.db.GamePromoTable;

import app.guard.MaintenanceUtils;
import app.guard.SignatureUtils;
import app.guard.UserPreferences;
import app.guard.VersionChecker;

public class SplashActivity extends AppCompatActivity implements ApiResponseListener,
    ConnectivityChecker.ConnectivityListener {
  /**
   * Passed as the repeat count of the logo bounce in startServerCheck.
   */
  public static final int bounceRepeatCount = 0;

  @BindView(R.id.imageview_logo)
  public ImageView imageViewLogo;
  @BindView(R.id.textview_version)
  public RobotoTextView textViewVersion;
  @BindView(R.id.parent)
  public View parent;

  public User user;
  public UserPreferences preferenceStore;
  public AppController appController;
  /**
   * Set to this activity in onCreate and passed to every apiCall made here and by
   * RetryVersionCheck.
   */
  public ApiResponseListener requestListener;
  /**
   * Set by ConnectionCheckTask when it shows the retry snackbar, and dismissed here once the
   * connection returns.
   */
  public Snackbar snackbar;
  /**
   * event, eventId, token, coins and game keep their defaults unless the launch payload supplies
   * them, and are forwarded unchanged on a successful join.
   */
  public String event, eventId;
  /**
   * retryCount counts automatic version retries: RetryVersionCheck raises it, and
   * ConnectionCheckTask stops scheduling retries at 5.
   */
  public int token, coins, retryCount;
  public Game game;

  /**
   * Example: on a fresh install isHttp reads false, so the device id is reset, true is committed
   * and the server-version chain runs again. On the second arrival the flag is true and
   * SplashJoinRunnable is posted 100 ms later. commit writes synchronously, so the flag is stored
   * before the restart.
   */
  public static void onSetupComplete(SplashActivity activity) {

    boolean isUsingHttp = activity.preferenceStore.preferences.getBoolean("isHttp", false);
    if (!isUsingHttp) {
      activity.preferenceStore.resetDeviceId();
      activity.preferenceStore.preferences.edit().putBoolean("isHttp", true).commit();
      activity.startServerCheck();
    } else {
      new Handler().postDelayed(new SplashJoinRunnable(activity), 100);
    }
  }

  /**
   * Returns the address of the interface named wlan0, matched ignoring case, as colon-separated
   * uppercase hex; for example, bytes 0x0A and 0xFF give "0A:FF". It returns an empty string when
   * no such interface exists, its address is null or empty, or the lookup throws.
   */
  public static String getWifiMacAddress(SplashActivity activity) {
    try {
      List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
      for (NetworkInterface nif : all) {
        if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

        byte[] macBytes = nif.getHardwareAddress();
        if (macBytes == null) {
          return "";
        }

        StringBuilder res1 = new StringBuilder();
        for (byte b : macBytes) {
          // %02X formats a negative byte as its unsigned value, so each byte becomes exactly two
          // digits plus a colon.
          res1.append(String.format("%02X:", b));
        }

        if (res1.length() > 0) {
          res1.deleteCharAt(res1.length() - 1);
        }
        return res1.toString();
      }
    } catch (Exception ex) {
    }
    return "";
  }

  /**
   * Stores the ANDROID_ID setting under the uuid key with a synchronous commit and returns the
   * setting as read again.
   */
  public synchronized String saveDeviceUuid() {
    String androidId = Settings.Secure.getString(getContentResolver(),
        Settings.Secure.ANDROID_ID);
    preferenceStore.preferences.edit().putString("uuid", androidId).commit();
    return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    // The @BindView fields are null until this call fills them from the window's decor view.
    ButterKnife.bind(this, getWindow().getDecorView());

    DatabaseCallback dbCallback = new DatabaseCallback();
    // DatabaseHelper is created once per process and reused afterwards.
    if (DatabaseHelper.instance == null) {
      DatabaseHelper.instance = new DatabaseHelper(this, dbCallback);
    }
    // tbl_product is emptied between the two GamePromoTable refreshes; a null where clause deletes
    // every row.
    new GamePromoTable(0).refresh();
    SQLiteDatabase writableDatabase = DatabaseHelper.instance.getWritableDatabase();
    if (writableDatabase != null) {
      writableDatabase.delete("tbl_product", null, null);
    }
    new GamePromoTable(1).refresh();

    requestListener = this;
    appController = AppController.getInstance();
    preferenceStore = new UserPreferences(this);
    // Connectivity changes reach this screen while it is in front.
    ConnectivityChecker.listener = this;

    // The label reads text_version, punctuation_colon, a space and versionName; if the package
    // lookup fails it keeps its layout text.
    try {
      PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
      String versionStr = packageInfo.versionName;

      textViewVersion.setText(getResources().getString(R.string.text_version)
          + getResources().getString(R.string.punctuation_colon) + " " + versionStr);
    } catch (PackageManager.NameNotFoundException e) {
    }

    // The Activity overload of addOnSuccessListener removes this listener when the activity stops,
    // unlike the completion listener added below.
    FirebaseInstanceId.getInstance()
        .getInstanceId()
        .addOnSuccessListener(this, new SplashSuccessListener(this));

    // register the result callback on the main-thread executor
    Task<InstanceIdResult> instanceIdTask = FirebaseInstanceId.getInstance().getInstanceId();
    SplashResultCallback resultCallback = new SplashResultCallback(this);
    instanceIdTask.addOnCompleteListener(resultCallback);

    // Only an extra whose key equals payload, ignoring case, is parsed. A token key also requires
    // player.coins; if either is missing, the JSONException ends parsing, so game stays unset.
    if (getIntent().getExtras() != null) {
      for (String key : getIntent().getExtras().keySet()) {
        Object value = getIntent().getExtras().get(key);
        if (key.equalsIgnoreCase("payload")) {

          try {
            JSONObject payloadOBJ = new JSONObject(value.toString());
            if (payloadOBJ.has("event")) {
              event = payloadOBJ.getString("event");
            }
            if (payloadOBJ.has("eventId")) {
              eventId = payloadOBJ.getString("eventId");
            }
            if (payloadOBJ.has("token")) {
              token = payloadOBJ.getInt("token");
              coins = payloadOBJ.getJSONObject("player").getInt("coins");
            }
            if (payloadOBJ.has("game")) {
              game = AppController.getInstance().gson.fromJson(
                  payloadOBJ.getJSONObject("game").toString(), Game.class);
            }
          } catch (JSONException e) {
          }
        }
      }
    }

    SignatureUtils.getSignatureHash(SplashActivity.this);
    startServerCheck();
  }

  @Override
  public void onConnectionChanged(boolean isConnected) {
    // Without a connection, the same retry path as a connection failure runs.
    if (isConnected) {
      // Reconnecting resumes at the version request rather than the server request.
      if (snackbar != null) {
        snackbar.dismiss();
      }
      Log.d("LETSPLAY_PH - SplashActivity", "< < < YEAH");
      appController.apiCall.execute(RequestType.VERSION, null, requestListener);
    } else {
      runOnUiThread(new ConnectionCheckTask(SplashActivity.this));
    }
  }

  /**
   * Bounces the logo and sends the SERVER request 100 ms later on this thread's looper; it also
   * serves to restart the chain.
   */
  public final void startServerCheck() {
    AnimationHelper.createAnimation(Techniques.Bounce, 700, bounceRepeatCount)
        .playOn(imageViewLogo);

    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        appController.apiCall.execute(RequestType.SERVER, null, requestListener);
      }
    }, 100);
  }

  /**
   * Every request failure, whatever its type, goes to the same retry handling, which retries with
   * a VERSION request.
   */
  @Override
  public void onRequestFailed() {
    runOnUiThread(new ConnectionCheckTask(SplashActivity.this));
  }

  /**
   * Dispatches on requestType, compared ignoring case with RequestType names, on the UI thread so
   * dialogs and navigation can use views; an unrecognised name does nothing.
   */
  @Override
  public void onServerResponse(final String requestType, final JSONObject response) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // A null or empty requestType is treated as a forced logout: closing the dialog resets the
        // device id and re-enters onSetupComplete. While finishing, nothing is shown.
        if (TextUtils.isEmpty(requestType)) {
          if (!isFinishing()) {
            PopUpDialog dialog = new PopUpDialog(SplashActivity.this);
            dialog.show();
            String text = getResources().getString(R.string.msg_force_logout);
            dialog.textViewMessage.setText(text);
            dialog.closeListener = new PopUpDialog.CloseListener() {
              @Override
              public void onClosed(Dialog alertDialog) {
                preferenceStore.resetDeviceId();
                onSetupComplete(SplashActivity.this);
              }
            };
          }//not finishing
          return;
        }

        if (requestType.equalsIgnoreCase(RequestType.JOIN.name())) {
          try {
            if (response.getBoolean("status")) {
              JSONObject data = response.getJSONObject("data");
              User u = appController.gson.fromJson(data.toString(), User.class);
              preferenceStore.saveUser(u);
              // The payload fields captured in onCreate travel as extras, so the next screen
              // receives them.
              startActivity(new Intent(SplashActivity.this, MainNavigationActivity.class)
                  .addFlags(
                      Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                  .putExtra("event", event)
                  .putExtra("eventId", eventId)
                  .putExtra("token", token)
                  .putExtra("coins", coins)
                  .putExtra("game", game));
              finish();
            } else {
              // getString yields the text null when data is JSON null, so this check guards
              // getJSONObject, which would throw on it.
              String payload = response.getString("data");
              if (!payload.equalsIgnoreCase("null")) {
                JSONObject data = response.getJSONObject("data");
                // Only a differentDevice flag set to true shows the forced-logout dialog and stops
                // here; every other failed join restarts the chain.
                if (data.has("differentDevice") && data.getBoolean("differentDevice")) {
                  if (!isFinishing()) {
                    PopUpDialog dialog = new PopUpDialog(SplashActivity.this);
                    dialog.show();
                    String text = getResources().getString(R.string.msg_force_logout);
                    dialog.textViewMessage.setText(text);
                    dialog.closeListener = new SplashPopUpListener(SplashActivity.this);
                  }//not finishing
                  return;
                }
              }
              startServerCheck();
            }
          } catch (JSONException e) {
          }
        } else if (requestType.equalsIgnoreCase(RequestType.VERSION.name())) {

          // onSetupComplete runs only when checkVersion returns true; otherwise this branch does
          // nothing more.
          if (VersionChecker.checkVersion(SplashActivity.this, response)) {
            onSetupComplete(SplashActivity.this);
          }

        } else if (requestType.equalsIgnoreCase(RequestType.SERVER.name())) {

          // During maintenance the chain stops at the dialog; otherwise the version request
          // follows.
          boolean shouldNotAllowConnection = MaintenanceUtils.isMaintenanceActive(response);
          if (shouldNotAllowConnection) {
            MaintenanceUtils.showMaintenanceDialog(SplashActivity.this);
          } else {
            appController.apiCall.execute(RequestType.VERSION, null, requestListener);
          }
        }
      }
    });
  }
}
