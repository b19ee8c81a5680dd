/*
 * A fragment that inflates the yesterday score layout, binds layoutScores through ButterKnife and
 * asks its host to refresh yesterday's scores each time its view is built. The host is captured in
 * onAttach and dropped in onDetach, so onRefreshYesterday is only reachable between those two
 * calls.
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

/**
 * Holds the score layout for yesterday. The host activity must implement
 * OnFragmentInteractionListener.
 */
public class YesterdayFragment extends Fragment {

    @BindView(R.id.layout_scores)
    public LinearLayout layoutScores;

    public View rootView;
    /**
     * Holds the host activity from onAttach until onDetach, and is null outside that span.
     */
    public OnFragmentInteractionListener listener;

    public YesterdayFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Failing here makes a wrong host show up at attach time rather than later as a null
        // listener in onCreateView.
        if (context instanceof OnFragmentInteractionListener)
            listener = (OnFragmentInteractionListener) context;
        else
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_yesterday, container, false);

        // Binding comes before the refresh request, so layoutScores is already set by the time the
        // host is asked for scores.
        ButterKnife.bind(this, rootView);

        // As in TodayFragment, the host is asked for the scores each time the view is created.
        listener.onRefreshYesterday();

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached fragment no longer holds a reference to the activity.
        listener = null;
    }

    /**
     * Implemented by the host activity and called once per view creation.
     */
    public interface OnFragmentInteractionListener {

        void onRefreshYesterday();
    }
}
