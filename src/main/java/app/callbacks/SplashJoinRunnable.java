/*
 * Sends a JOIN request through the app controller's apiCall, built from the stored user and device
 * identifiers, with SplashActivity's requestListener receiving the reply.
 */
package app.callbacks;

import android.text.TextUtils;

import com.fenvizo.letsplay.activity.SplashActivity;

import request.RequestType;

import java.util.HashMap;

public class SplashJoinRunnable implements Runnable {

    public final SplashActivity activity;

    public SplashJoinRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Refreshes activity.user from the preference store first, because the branch below reads
        // it.
        activity.user = activity.preferenceStore.getUser();

        HashMap<String, Object> params = new HashMap<>();
        // A null or empty stored mobile number marks a new user.
        if (TextUtils.isEmpty(activity.user.getMobileNumber())) {
            // The current time in milliseconds, as a string, fills mobileNumber because none is
            // stored.
            params.put("mobileNumber", String.valueOf(System.currentTimeMillis()));
            params.put("deviceId", activity.preferenceStore.getDeviceId());
            params.put("uuid", activity.saveDeviceUuid());
            params.put("imei", activity.preferenceStore.getDeviceId());
            params.put("macAddress", SplashActivity.getWifiMacAddress(activity));
            // New users send a null nickname and isNew true, while returning users send their
            // nickname and differentDevice true instead.
            params.put("nickname", null);
            params.put("isNew", true);
        } else {
            params.put("mobileNumber", activity.user.getMobileNumber());
            params.put("deviceId", activity.preferenceStore.getDeviceId());
            params.put("uuid", activity.saveDeviceUuid());
            params.put("imei", activity.preferenceStore.getDeviceId());
            params.put("macAddress", SplashActivity.getWifiMacAddress(activity));
            params.put("nickname", activity.user.getNickname());
            params.put("differentDevice", true);
        }

        activity.appController.apiCall.execute(RequestType.JOIN, params, activity.requestListener);
    }
}
