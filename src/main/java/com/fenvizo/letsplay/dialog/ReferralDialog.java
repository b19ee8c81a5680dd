/*
 * Asks the user for a six-character referral code in a heavily dimmed, non-cancelable dialog that
 * opens with the keyboard up and the field focused. onCreate sets up and binds the window.
 * onButtonClick handles two buttons: close dismisses and reports through closeListener, and submit
 * either dismisses and passes the trimmed code to submitListener or shakes the field. The
 * listeners are public fields that the caller sets before the buttons are used.
 */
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
import com.fenvizo.letsplay.view.RobotoEditText;

import app.callbacks.AnimationHelper;

public class ReferralDialog extends Dialog {

    /**
     * on submit its onSubmit gets the code and sends the request; without it every
     * submit only shakes the field.
     */
    public ReferralSubmitListener submitListener;
    /**
     * on close its onClosed gets this dialog; without it the close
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
        void onSubmit(String referralCode);
    }

    public interface ReferralCloseListener {
        void onClosed(Dialog dialog);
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
        // A dimAmount of 0.9 darkens the screen behind far more than the 0.5 used by the other
        // dialogs.
        layoutParams.dimAmount = 0.9f;
        getWindow().setAttributes(layoutParams);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Asks for the soft keyboard to be shown whenever the window takes focus, so the code can
        // be typed straight away.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setCancelable(false);
        // Focus must be requested after binding, because editTextReferralCode is null before
        // ButterKnife.bind.
        editTextReferralCode.requestFocus();
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.button_close, R.id.button_neutral})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.button_close:
                if (closeListener != null) {
                    // dismissed before the listener is told, so onClosed runs with the
                    // dialog already gone.
                    dismiss();
                    closeListener.onClosed(this);
                }
                break;
            case R.id.button_neutral:
                // Because of the trim, "  AB12CD " passes as "AB12CD", while "AB12C" fails the
                // length check.
                String referralCode = editTextReferralCode.getText().toString().trim();
                // referral codes are exactly six characters long
                if (submitListener != null
                        && !TextUtils.isEmpty(referralCode)
                        && referralCode.length() == 6) {
                    // The dialog is dismissed before onSubmit, so the callback runs with the
                    // dialog already closed.
                    dismiss();
                    submitListener.onSubmit(referralCode);
                } else {
                    // Any failed check, including a null submitListener, keeps the dialog open and
                    // shakes the field for 500 ms with no delay.
                    AnimationHelper.createAnimation(Techniques.Shake, 500, 0)
                            .playOn(editTextReferralCode);
                }
                break;
            // Ids other than the two bound buttons do nothing.
            default:
                break;
        }
    }
}
