/*
 * Copies the instance ID token delivered to a success callback into MobilePinNameActivity's
 * session as the trimmed device id.
 */
package app.callbacks;

import android.text.TextUtils;

import com.fenvizo.letsplay.activity.MobilePinNameActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

public class MobilePinNameSuccessListener implements OnSuccessListener<InstanceIdResult> {

    public final MobilePinNameActivity activity;

    public MobilePinNameSuccessListener(MobilePinNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(InstanceIdResult result) {
        String deviceId = result.getToken();
        // A whitespace-only token trims to empty and is not saved, so any earlier id is kept.
        if(!TextUtils.isEmpty(deviceId.trim())) {
            activity.session.setDeviceId(deviceId.trim());
        }
    }
}
