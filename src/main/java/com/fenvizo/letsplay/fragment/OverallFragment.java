/*
 * Inflates fragment_overall and exposes its layout_scores LinearLayout through the public
 * layoutScores field; this fragment adds no rows itself and needs no host callback.
 */
package com.fenvizo.letsplay.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvizo.letsplay.R;

public class OverallFragment extends Fragment {

    @BindView(R.id.layout_scores)
    public LinearLayout layoutScores;

    public View rootView;

    public OverallFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_overall, container, false);

        // Binding happens before the view is returned, so layoutScores is set as soon as
        // onCreateView finishes.
        ButterKnife.bind(this, rootView);

        return rootView;
    }
}
