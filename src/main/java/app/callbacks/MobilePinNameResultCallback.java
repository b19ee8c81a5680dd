/*
 * Stores the Firebase instance ID token as the device id in MobilePinNameActivity's session once
 * the token task completes.
 */
package app.callbacks;

import android.text.TextUtils;

import com.fenvizo.letsplay.activity.MobilePinNameActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

public class MobilePinNameResultCallback implements OnCompleteListener<InstanceIdResult> {

    public final MobilePinNameActivity activity;

    public MobilePinNameResultCallback(MobilePinNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<InstanceIdResult> t) {
        // A failed task leaves the stored id as it was, and getResult would throw on a failed
        // task.
        if(!t.isSuccessful()) return;
        String deviceId = t.getResult().getToken();
        // Blank tokens are skipped, and a token such as " abc " is saved as "abc".
        if(!TextUtils.isEmpty(deviceId.trim())) {
            activity.session.setDeviceId(deviceId.trim());
        }
    }
}
