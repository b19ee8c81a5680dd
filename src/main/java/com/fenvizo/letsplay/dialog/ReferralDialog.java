package com.fenvizo.letsplay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.activity.MainNavigationActivity;
import com.fenvizo.letsplay.view.RobotoEditText;

import java.util.HashMap;

import app.callbacks.AnimationHelper;
import request.RequestType;

/**
 * asks for a referral code with the keyboard already up; only the close button or a valid submit
 * dismisses it.
 */
public class ReferralDialog extends Dialog {

    /**
     * on submit this is cast to MainNavigationActivity.ReferralSubmitHandler; without it every
     * submit only shakes the field.
     */
    public ReferralSubmitListener submitListener;
    /**
     * on close this is cast to MainNavigationActivity.ReferralCloseHandler; without it the close
     * button leaves the dialog open.
     */
    public ReferralCloseListener closeListener;
    @BindView(R.id.layout_dialog)
    public View layoutDialog;
    @BindView(R.id.edittext_referral_code)
    public RobotoEditText editTextReferralCode;

    public ReferralDialog(Context context) {
        super(context);
    }

    public interface ReferralSubmitListener {
    }

    public interface ReferralCloseListener {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_referral);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, getWindow().getDecorView());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // heavier dim than the 0.5 the other dialogs use.
        layoutParams.dimAmount = 0.9f;
        getWindow().setAttributes(layoutParams);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // together with the focus request below, the keyboard opens on the code field as soon as
        // the window shows.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setCancelable(false);
        editTextReferralCode.requestFocus();
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.button_close, R.id.button_neutral})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.button_close:
                if (closeListener != null) {
                    MainNavigationActivity activity =
                            ((MainNavigationActivity.ReferralCloseHandler) closeListener).activity;
                    // dismissed before the activity is told, so onReferralClosed runs with the
                    // dialog already gone.
                    dismiss();
                    activity.onReferralClosed();
                }
                break;
            case R.id.button_neutral:
                // trimming means " ABC123 " counts as six characters and is sent as "ABC123".
                String referralCode = editTextReferralCode.getText().toString().trim();
                // referral codes are exactly six characters long
                if (submitListener != null
                        && !TextUtils.isEmpty(referralCode)
                        && referralCode.length() == 6) {
                    MainNavigationActivity activity =
                            ((MainNavigationActivity.ReferralSubmitHandler) submitListener).activity;
                    // the dialog closes before the REFERRAL request goes out.
                    dismiss();
                    HashMap map = new HashMap<>();
                    map.put("referralCode", referralCode);
                    map.put("token", activity.user.getToken());
                    activity.apiManager.requestHandler.sendRequest(RequestType.REFERRAL, map, activity.requestCallback);
                } else {
                    // wrong length or no submit listener: the field shakes for 500 ms, nothing is
                    // sent and the dialog stays open.
                    AnimationHelper.createAnimation(Techniques.Shake, 500, 0)
                            .playOn(editTextReferralCode);
                }
                break;
            default:
                break;
        }
    }
}
