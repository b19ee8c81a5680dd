/*
 * Inflates fragment_today, binds layoutScores and calls the host's onTodayRequested on every view
 * creation. The host must implement OnTodayListener, which onAttach enforces.
 */
package com.fenvizo.letsplay.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvizo.letsplay.R;

public class TodayFragment extends Fragment {

    @BindView(R.id.layout_scores)
    public LinearLayout layoutScores;

    public View rootView;
    /**
     * Set in onAttach and reset to null in onDetach.
     */
    public OnTodayListener listener;

    public TodayFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof OnTodayListener)
            listener = (OnTodayListener) context;
        else
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_today, container, false);

        ButterKnife.bind(this, rootView);

        // Runs after binding, so layoutScores is already set when the host is called. listener is
        // non-null here because onAttach runs first and either sets it or throws.
        listener.onTodayRequested();

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public interface OnTodayListener {

        void onTodayRequested();
    }
}
