/*
 * Takes a six-digit code and controls a 30-second wait before a resend is allowed. On view
 * creation it binds the views and runs the entry animation. It also gives the
 * MobilePinNameActivity host a PincodeHolder for this fragment and attaches a PinCompleteListener
 * to the pin field. Becoming visible while resumed replays the animation and starts the countdown,
 * and becoming hidden or being destroyed cancels it. Verify and resend report to
 * OnPincodeListener, which the host must implement.
 */
package com.fenvizo.letsplay.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.callbacks.AnimationHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.poovam.pinedittextfield.SquarePinField;
import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.activity.MobilePinNameActivity;
import com.fenvizo.letsplay.view.RobotoButton;
import com.fenvizo.letsplay.view.RobotoTextView;

import callback.PinCompleteListener;
import host.PincodeHolder;

public class PincodeFragment extends Fragment {

    public static final int INITIAL_INDEX = 0;
    public View rootView;
    public OnPincodeListener listener = null;
    /**
     * The most recently started timer, null until startCountdown first runs; onDestroy and a
     * hidden page cancel it.
     */
    public CountDownTimer countdownTimer = null;

    @BindView(R.id.layout_bottom)
    public View layoutBottom;

    @BindView(R.id.textfield_pincode)
    public SquarePinField textFieldPincode;

    @BindView(R.id.textview_countdown)
    public RobotoTextView textViewCountdown;

    @BindView(R.id.button_resend)
    public ImageView buttonResend;

    @BindView(R.id.button_verify)
    public RobotoButton buttonVerify;

    public PincodeFragment() {
        // Required empty public constructor
    }

    /**
     * Host callbacks: onPincodeEntered receives a trimmed six-character code, and
     * onResendRequested fires when resend is tapped.
     */
    public interface OnPincodeListener {

        void onPincodeEntered(String pincode);

        void onResendRequested();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof OnPincodeListener) {
            listener = (OnPincodeListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_pincode, container, false);

        ButterKnife.bind(this, rootView);

        // Only the animation runs on view creation; the countdown starts when the page becomes
        // visible.
        showEntryAnimation();


        ((MobilePinNameActivity) getActivity()).pincodeHost = new PincodeHolder(this);

        // The completion listener receives this fragment, so a filled pin field can act on it.
        textFieldPincode.setOnTextCompleteListener(new PinCompleteListener(this));


        return rootView;
    }

    @Override
    public void onDestroy() {
        // Cancelled before super.onDestroy so no later tick writes to the countdown view after the
        // fragment is gone.
        if (countdownTimer != null) countdownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && isResumed()) {
            showEntryAnimation();
            startCountdown();
        } else if (!isVisibleToUser) {
            // Hiding the page stops the countdown, and the resend button keeps whatever enabled
            // state it had at that moment.
            if (countdownTimer != null) countdownTimer.cancel();
        }
    }

    public final void showEntryAnimation() {
        // Resend starts disabled and is enabled again only by the countdown's onFinish.
        buttonResend.setEnabled(false);
        textFieldPincode.setText(null);
        layoutBottom.setVisibility(View.INVISIBLE);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                layoutBottom.setVisibility(View.VISIBLE);
                AnimationHelper.createAnimation(Techniques.SlideInRight, 500, 0).playOn(layoutBottom);
            }
        }, 200);
    }

    public final void startCountdown() {
        textViewCountdown.setVisibility(View.VISIBLE);
        // 30000 ms in total with a 1000 ms interval. onTick rounds the remaining time to the
        // nearest second, so 29985 ms shows "30" and 1490 ms shows "1". onFinish then shows the
        // number_zero string, hides the label and enables resend.
        countdownTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                float second = millisUntilFinished * 0.001f;
                textViewCountdown.setText(String.valueOf(Math.round(second)));
            }

            @Override
            public void onFinish() {
                textViewCountdown.setText(getResources().getString(R.string.number_zero));
                textViewCountdown.setVisibility(View.GONE);
                buttonResend.setEnabled(true);
                this.cancel();
            }
        }.start();
    }

    @OnClick({R.id.button_resend, R.id.button_verify})
    public void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.button_resend:
                // Disabled at once so repeated taps do not ask for more codes; this method does
                // not restart the countdown.
                buttonResend.setEnabled(false);
                listener.onResendRequested();
                break;

            case R.id.button_verify:
                String pincode = textFieldPincode.getText().toString().trim();
                // The trimmed text must be exactly 6 characters long; "12345" shakes the field and
                // "123456" is passed to the host.
                if (!TextUtils.isEmpty(pincode) && pincode.length() == 6) {
                    listener.onPincodeEntered(pincode);
                } else
                    AnimationHelper.createAnimation(Techniques.Shake, 500, 0).playOn(textFieldPincode);
                break;
        }
    }
}
