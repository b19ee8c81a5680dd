package app.callbacks;

import android.text.TextUtils;

import com.fenvizo.letsplay.activity.SplashActivity;

import response.ResponseData;
import result.ResultListener;

public class PinNameSuccessListener implements ResultListener {

    public final SplashActivity activity;

    public PinNameSuccessListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        // The result must be a ResponseData, or this cast throws ClassCastException.
        String deviceId = ((ResponseData) result).getValue();
        // Blank or whitespace-only ids leave the stored device id unchanged.
        if (!TextUtils.isEmpty(deviceId.trim())) {
            activity.preferenceStore.setDeviceId(deviceId.trim());
        }
    }
}
