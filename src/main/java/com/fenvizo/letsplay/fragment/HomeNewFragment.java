package com.fenvizo.letsplay.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.g_2;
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

import listeners.HomeFragmentCallback;

/**
 * The host context must implement HomeInteractionListener, and g() must return a
 * MainNavigationActivity.
 */
public class HomeNewFragment extends Fragment {
    @BindView
    public RobotoTextView textViewDate;
    @BindView
    public RobotoTextView textViewStartTime;
    @BindView
    public RobotoTextView textViewEndTime;
    @BindView
    public RobotoTextView textViewBling;

    public HomeInteractionListener listener;
    public Event event;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_home_new, container, false);
        ButterKnife.bind(this, rootView);
        // A null result and an empty list both count as having no events. The listener is set in
        // onAttach, which runs before onCreateView.
        if (new GamePromoTable(0).loadRecords() == null || new GamePromoTable(0).loadRecords().size() <= 0) {
            if (listener != null) {
                listener.onNoEventsLoaded();
            }
        }
        ((MainNavigationActivity) g()).homeListener = new HomeFragmentCallback(this);
        return rootView;
    }


    /**
     * Clearing listener stops the button and N() callbacks until onAttach sets it again.
     */
    @Override
    public void K() {
        G = true;
        listener = null;
    }

    @Override
    public void N() {
        G = true;
        if (listener != null){
            listener.onFragmentResumed();
        }
    }

    @OnClick({R.id.button_battle, R.id.button_quickplay})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.button_battle:
                // A battle is requested only when event is set and active and j() is non-null.
                if (event != null && event.isActive() && j() != null) {
                    if (listener != null) {
                        listener.onBattleRequested();
                    }
                }
                break;
            case R.id.button_quickplay:
                // Quick play opens GameListActivity only when at least one promo record exists.
                if (new GamePromoTable(0).loadRecords() != null && new GamePromoTable(0).loadRecords().size() > 0) {
                    Intent intent = new Intent(g(), GameListActivity.class).addFlags(67141632);
                    if (t == null) {
                        throw new IllegalStateException("Fragment " + this + " not attached to Activity");
                    }
                    g_2 activity = (g_2) g();
                    // activity.i is true only during the start call. The finally block resets it
                    // even if startActivityForResult throws.
                    activity.i = true;
                    try {
                        int ignored = android.support.v4.app.a_2.b;
                        // A negative request code makes this behave like startActivity, so no
                        // result comes back to the fragment.
                        activity.startActivityForResult(intent, -1, null);
                    } finally {
                        activity.i = false;
                    }
                }
                break;
        }
    }

    /**
     * The date must be at least 8 characters long, and its first line at most 7 characters.
     * Otherwise setSpan throws IndexOutOfBoundsException. Example: for "12\nMONDAY", "12" is
     * scaled 1.3x, and indices 2..5 and 3..8 are scaled 0.8x.
     */
    public static SpannableString styleDateText(HomeNewFragment fragment, String date) {
        String[] parts = date.split("\n");
        SpannableString spannableString = new SpannableString(date);
        spannableString.setSpan(new RelativeSizeSpan(1.3f), 0, 2, 0);
        spannableString.setSpan(new RelativeSizeSpan(0.8f), 2, 5, 0);
        spannableString.setSpan(new RelativeSizeSpan(0.8f), parts[0].length() + 1, 8, 0);
        return spannableString;
    }

    /**
     * Attaching to a context that is not a HomeInteractionListener fails at once with a
     * RuntimeException.
     */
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

    public interface HomeInteractionListener {
        void onNoEventsLoaded();

        void onBattleRequested();

        void onFragmentResumed();
    }
}
