/*
 * Saves the instance ID token from a completed task as the device id in SplashActivity's
 * preference store, with surrounding whitespace trimmed.
 */
package app.callbacks;

import android.text.TextUtils;

import com.fenvizo.letsplay.activity.SplashActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

public class SplashResultCallback implements OnCompleteListener<InstanceIdResult> {

    public final SplashActivity activity;

    public SplashResultCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<InstanceIdResult> t) {
        // getResult would throw on a failed task, so a failure returns early.
        if (!t.isSuccessful()) return;
        String deviceId = t.getResult().getToken();
        if (!TextUtils.isEmpty(deviceId.trim())) {
            activity.preferenceStore.setDeviceId(deviceId.trim());
        }
    }
}
