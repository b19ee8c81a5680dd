/*
 * Shows the home screen's date, time and bling text views with battle and quick-play buttons, and
 * reports to its host through HomeInteractionListener. onAttach requires the context to be that
 * listener, and onDetach clears it, so callbacks stop until the next attach. onCreateView inflates
 * and binds the layout, tells the listener when the promo table has no records, and installs a
 * HomeController built on this fragment as the activity's homeListener. styleTime sizes parts of a
 * time string for display.
 */
package com.fenvizo.letsplay.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.activity.GameListActivity;
import com.fenvizo.letsplay.activity.MainNavigationActivity;
import com.fenvizo.letsplay.model.Event;
import com.fenvizo.letsplay.view.RobotoTextView;

import app.db.GamePromoTable;

import controller.HomeController;

/**
 * The host context must implement HomeInteractionListener, and getActivity() must return a
 * MainNavigationActivity.
 */
public class HomeNewFragment extends Fragment {
    @BindView(R.id.textview_date)
    public RobotoTextView textViewDate;
    @BindView(R.id.textview_star_time)
    public RobotoTextView textViewStartTime;
    @BindView(R.id.textview_end_time)
    public RobotoTextView textViewEndTime;
    @BindView(R.id.textview_bling)
    public RobotoTextView textViewBling;

    public HomeInteractionListener listener;
    /**
     * Public and not assigned in this class. While it is null, the battle button does nothing.
     */
    public Event event;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_home_new, container, false);
        ButterKnife.bind(this, rootView);
        // The null test comes first, and || short-circuits, so size() is never called on a null
        // list. A null result and an empty list both trigger onNoEventsLoaded, and each
        // loadRecords call uses a new GamePromoTable(0).
        if (new GamePromoTable(0).loadRecords() == null || new GamePromoTable(0).loadRecords().size() <= 0) {
            if (listener != null) {
                listener.onNoEventsLoaded();
            }
        }
        ((MainNavigationActivity) getActivity()).homeListener = new HomeController(this);
        return rootView;
    }


    /**
     * Clearing listener stops the button and onResume callbacks until onAttach sets it again.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // listener is null between onDetach and the next onAttach, so the check skips the callback
        // then.
        if (listener != null){
            listener.onFragmentResumed();
        }
    }

    @OnClick({R.id.button_battle, R.id.button_quickplay})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.button_battle:
                // A battle is requested only when event is set and active and a context is attached.
                if (event != null && event.isActive() && getContext() != null) {
                    if (listener != null) {
                        listener.onBattleRequested();
                    }
                }
                break;
            case R.id.button_quickplay:
                // Quick play starts GameListActivity only when the promo table has at least one
                // record. Otherwise the click does nothing.
                if (new GamePromoTable(0).loadRecords() != null && new GamePromoTable(0).loadRecords().size() > 0) {
                    Intent intent = new Intent(getActivity(), GameListActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * The first two characters get 1.3x size, characters 2 to 4 get 0.8x, and the text from just
     * after the first newline up to index 8 gets 0.8x. For "10:30\nPM", parts[0] has 5 characters,
     * so "10" is enlarged and ":30" and "PM" (indices 6 to 8) are shrunk. The date must be at
     * least 8 characters long with a first line of at most 7, or setSpan throws
     * IndexOutOfBoundsException.
     */
    public static SpannableString styleTime(HomeNewFragment fragment, String date) {
        String[] parts = date.split("\n");
        SpannableString spannableString = new SpannableString(date);
        spannableString.setSpan(new RelativeSizeSpan(1.3f), 0, 2, 0);
        spannableString.setSpan(new RelativeSizeSpan(0.8f), 2, 5, 0);
        spannableString.setSpan(new RelativeSizeSpan(0.8f), parts[0].length() + 1, 8, 0);
        return spannableString;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HomeInteractionListener) {
            listener = (HomeInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * onNoEventsLoaded comes from onCreateView, onBattleRequested from the battle button, and
     * onFragmentResumed from onResume.
     */
    public interface HomeInteractionListener {
        void onNoEventsLoaded();

        void onBattleRequested();

        void onFragmentResumed();
    }
}
