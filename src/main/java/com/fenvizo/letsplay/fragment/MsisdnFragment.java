/*
 * Collects a phone number and passes it to the host once its trimmed length equals
 * ApiConstant.MSISDN_LENGTH. showEntryAnimation clears the field, hides the top and bottom
 * layouts, and slides them back in after 200 ms. The OK button either slides the bottom layout out
 * and calls OnMsisdnEnteredListener.onMsisdnEntered, or shakes the field. The host context must
 * implement OnMsisdnEnteredListener, which onAttach enforces.
 */
package com.fenvizo.letsplay.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.callbacks.AnimationHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.api.ApiConstant;
import com.fenvizo.letsplay.view.RobotoEditText;

public class MsisdnFragment extends Fragment {

    @BindView(R.id.layout_top)
    public View layoutTop;

    @BindView(R.id.layout_bottom)
    public View layoutBottom;

    @BindView(R.id.edittext_msisdn)
    public RobotoEditText editTextMsisdn;

    public View rootView;
    /**
     * Set in onAttach and reset to null in onDetach; onButtonClick checks it before calling.
     */
    public OnMsisdnEnteredListener listener;

    public MsisdnFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnMsisdnEnteredListener)
            listener = (OnMsisdnEnteredListener) context;
        else
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_msisdn, container, false);
        ButterKnife.bind(this, rootView);

        // Runs on every view creation, and again from setUserVisibleHint each time the page shows.
        showEntryAnimation();

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The visibility hint can arrive before the fragment is resumed; in that case the call
        // from onCreateView covers the first showing.
        if (isVisibleToUser && isResumed()) {
            showEntryAnimation();
        }
    }

    public final void showEntryAnimation() {
        // Clears any earlier number so each showing starts with an empty field.
        editTextMsisdn.setText(null);
        layoutTop.setVisibility(View.INVISIBLE);
        layoutBottom.setVisibility(View.INVISIBLE);
        // Both layouts stay invisible for 200 ms and become visible just before their 500 ms
        // slides, so they do not flash at their final positions.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                layoutTop.setVisibility(View.VISIBLE);
                layoutBottom.setVisibility(View.VISIBLE);
                AnimationHelper.createAnimation(Techniques.SlideInDown, 500, 0).playOn(layoutTop);
                AnimationHelper.createAnimation(Techniques.SlideInUp, 500, 0).playOn(layoutBottom);
            }
        }, 200);
    }

    @OnClick({R.id.button_ok})
    public void onButtonClick(View v) {
        // Trimmed before the length check, so surrounding spaces do not count; " 12345 " is
        // checked as "12345", which has length 5.
        String phoneNumber = editTextMsisdn.getText().toString().trim();
        switch (v.getId()) {
            case R.id.button_ok:
                // Only an exact length match passes. Shorter or longer input, or a null listener
                // after detach, shakes the field instead.
                if (phoneNumber.length() == ApiConstant.MSISDN_LENGTH && listener != null) {
                    AnimationHelper.createAnimation(Techniques.SlideOutLeft, 500, 0).playOn(layoutBottom);
                    listener.onMsisdnEntered(phoneNumber);
                } else
                    AnimationHelper.createAnimation(Techniques.Shake, 500, 0).playOn(editTextMsisdn);
                break;
        }
    }

    /**
     * Receives the trimmed number after it has passed the length check.
     */
    public interface OnMsisdnEnteredListener {

        void onMsisdnEntered(String phoneNumber);
    }
}
