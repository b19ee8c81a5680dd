/*
 * Asks for a nickname and passes the trimmed, non-empty value to the host through
 * OnNameEnteredListener. When the page becomes visible while resumed, the field is hidden and a
 * NameEntranceRunnable holding this fragment is posted with a 200 ms delay. Cancel only clears the
 * field, and OK either reports the nickname or shakes the field. The host must implement
 * OnNameEnteredListener.
 */
package com.fenvizo.letsplay.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.callbacks.AnimationHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoEditText;

import callback.NameEntranceRunnable;

public class NameFragment extends Fragment {

    @BindView(R.id.edittext_nickname)
    public RobotoEditText editTextNickname;

    public View rootView;
    /**
     * Set in onAttach and reset to null in onDetach; onButtonClick checks it before calling.
     */
    public OnNameEnteredListener listener;

    public NameFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof OnNameEnteredListener)
            listener = (OnNameEnteredListener) context;
        else
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_name, container, false);

        ButterKnife.bind(this, rootView);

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

        // Unlike MsisdnFragment, onCreateView runs no entrance here; only a visibility change
        // while resumed hides the field and posts the runnable.
        if (isVisibleToUser && isResumed()) {
            editTextNickname.setVisibility(View.INVISIBLE);
            new Handler().postDelayed(new NameEntranceRunnable(this), 200);
        }
    }

    @OnClick({R.id.button_ok, R.id.butto_cancel})
    public void onButtonClick(View v) {
        // Trimmed first, so "   " counts as empty and shakes, while "Ann " is reported as "Ann".
        String nickname = editTextNickname.getText().toString().trim();
        switch (v.getId()) {
            // Cancel clears the text without calling the host.
            case R.id.butto_cancel:
                editTextNickname.setText(null);
                break;

            case R.id.button_ok:
                // A null listener after detach also leads to the shake instead of a callback.
                if (!TextUtils.isEmpty(nickname) && listener != null)
                    listener.onNameEntered(nickname);
                else
                    AnimationHelper.createAnimation(Techniques.Shake, 500, 0).playOn(editTextNickname);
                break;
        }
    }

    public interface OnNameEnteredListener {

        void onNameEntered(String nickname);
    }
}
