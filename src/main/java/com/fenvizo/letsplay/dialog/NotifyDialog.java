/*
 * Shows a message with two choices once onCreate has set up a dimmed, full-screen window and bound
 * the message view. Every click dismisses first and then dispatches on the view id. Proceed sends
 * an UPDATE_PLAYER request built from the MobilePinNameActivity behind the listener, and that
 * activity's callback gets the reply. Switch resets the session's device id, starts the splash
 * screen and finishes the activity.
 */
package com.fenvizo.letsplay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.activity.MobilePinNameActivity;
import com.fenvizo.letsplay.activity.SplashActivity;
import com.fenvizo.letsplay.view.RobotoTextView;

import java.util.HashMap;

import request.RequestType;

import app.callbacks.MobilePinNameDismissListener;
import app.callbacks.MobilePinNameNotifyListener;

/**
 * Non-cancelable dialog offering to keep the current player on this device or to switch player.
 * proceedListener must be a MobilePinNameNotifyListener and switchListener a
 * MobilePinNameDismissListener, or the click throws ClassCastException.
 */
public class NotifyDialog extends Dialog {

    @BindView(R.id.textview_message)
    public RobotoTextView textViewMessage;

    public ProceedListener proceedListener;
    public SwitchListener switchListener;

    public NotifyDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_notify);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, getWindow().getDecorView());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.dimAmount = 0.5f;
        getWindow().setAttributes(layoutParams);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCancelable(false);
    }

    @OnClick({R.id.button_proceed, R.id.button_switch})
    public void onButtonClick(View view) {
        // Dismissing before the switch means both buttons close the dialog even when their
        // listener is null.
        dismiss();
        switch (view.getId()) {
            case R.id.button_proceed: {
                if (proceedListener != null) {
                    // Updates the player so it may be used on this device
                    MobilePinNameNotifyListener listener = (MobilePinNameNotifyListener) proceedListener;
                    // The request carries the mobile number from the activity; the device id,
                    // nickname and uuid from its session; and allowDifferentDevice set to TRUE.
                    // getUser() must not return null, or reading the nickname throws.
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("mobileNumber", listener.activity.mobileNumber);
                    params.put("deviceId", listener.activity.session.getDeviceId());
                    params.put("allowDifferentDevice", Boolean.TRUE);
                    params.put("nickname", listener.activity.session.getUser().getNickname());
                    params.put("uuid", listener.activity.session.getUuid());
                    MobilePinNameActivity activity = listener.activity;
                    // The reply goes to activity.callback, because this dialog is already
                    // dismissed.
                    activity.appController.apiCall.execute(RequestType.UPDATE_PLAYER, params, activity.callback);
                }
                break;
            }

            case R.id.button_switch: {
                if (switchListener != null) {
                    // Clears the session and starts over from the splash screen
                    MobilePinNameDismissListener listener = (MobilePinNameDismissListener) switchListener;
                    // The device id is reset first, then the splash screen is started. finish()
                    // then drops this activity, so back does not return to it.
                    listener.activity.session.resetDeviceId();
                    listener.activity.startActivity(new Intent(listener.activity, SplashActivity.class));
                    listener.activity.finish();
                }
                break;
            }
        }
    }

    /**
     * Declares no methods; the dialog reaches the work through the concrete callback class
     * instead.
     */
    public interface ProceedListener {
    }

    public interface SwitchListener {
    }
}
