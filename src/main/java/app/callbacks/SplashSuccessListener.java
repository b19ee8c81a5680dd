/*
 * Receives the Firebase instance id result and saves its token, trimmed, as the device id in the
 * splash activity's preference store.
 */
package app.callbacks;

import android.text.TextUtils;

import com.fenvizo.letsplay.activity.SplashActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

public class SplashSuccessListener implements OnSuccessListener<InstanceIdResult> {

    public final SplashActivity activity;

    public SplashSuccessListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(InstanceIdResult result) {
        String deviceId = result.getToken();
        // Blank or whitespace-only ids leave the stored device id unchanged.
        if (!TextUtils.isEmpty(deviceId.trim())) {
            // The trimmed form is what gets saved. For example, " abc " is saved as "abc".
            activity.preferenceStore.setDeviceId(deviceId.trim());
        }
    }
}
