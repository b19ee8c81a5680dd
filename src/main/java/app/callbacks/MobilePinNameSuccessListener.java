package app.callbacks;

import android.text.TextUtils;

import com.fenvizo.letsplay.activity.MobilePinNameActivity;

import response.ResponseData;
import result.ResultListener;

public class MobilePinNameSuccessListener implements ResultListener {

    public final MobilePinNameActivity activity;

    public MobilePinNameSuccessListener(MobilePinNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        // The result must be a ResponseData, or this cast throws ClassCastException.
        String deviceId = ((ResponseData)result).getValue();
        // Blank ids leave activity.session unchanged. Only the trimmed value is saved.
        if(!TextUtils.isEmpty(deviceId.trim())) {
            activity.session.setDeviceId(deviceId.trim());
        }
    }
}
