package app.callbacks;

import android.text.TextUtils;

import com.fenvizo.letsplay.activity.SplashActivity;

import response.ResponseData;
import result.ResultCallback;
import result.ResultWrapper;

public class SplashResultCallback implements ResultCallback<ResponseData> {

    public final SplashActivity activity;

    public SplashResultCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(ResultWrapper<ResponseData> t) {
        // Failed results are ignored and leave the stored device id untouched.
        if (!t.isSuccessful()) return;
        String deviceId = t.getResult().getValue();
        // Whitespace-only ids are skipped. Saved ids are always trimmed.
        if (!TextUtils.isEmpty(deviceId.trim())) {
            activity.preferenceStore.setDeviceId(deviceId.trim());
        }
    }
}
