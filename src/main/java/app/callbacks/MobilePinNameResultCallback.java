package app.callbacks;

import android.text.TextUtils;

import com.fenvizo.letsplay.activity.MobilePinNameActivity;

import response.ResponseData;
import result.ResultCallback;
import result.ResultWrapper;

public class MobilePinNameResultCallback implements ResultCallback<ResponseData> {

    public final MobilePinNameActivity activity;

    public MobilePinNameResultCallback(MobilePinNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(ResultWrapper<ResponseData> t) {
        // Failed results are ignored and leave the session's device id untouched.
        if(!t.isSuccessful()) return;
        String deviceId = t.getResult().getValue();
        // Whitespace-only ids are skipped. Saved ids are always trimmed.
        if(!TextUtils.isEmpty(deviceId.trim())) {
            activity.session.setDeviceId(deviceId.trim());
        }
    }
}
