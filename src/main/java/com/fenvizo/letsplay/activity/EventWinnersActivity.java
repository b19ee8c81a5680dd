/*
 * Shows an event's results in a vertical RecyclerView. The winners and topPlayers lists arrive as
 * Parcelable list extras, and both go to a single WinnerAdapter, which lays them out. If the
 * intent has no extras, both lists stay null and are passed on as null.
 */
package com.fenvizo.letsplay.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.adapter.WinnerAdapter;
import com.fenvizo.letsplay.model.EventResult;

import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;

public class EventWinnersActivity extends AppCompatActivity {

    @BindView(R.id.recyclerview)
    public RecyclerView mRecyclerView;

    public ArrayList<EventResult> winners;
    public ArrayList<EventResult> topPlayers;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_winners);
        ButterKnife.bind(this, getWindow().getDecorView());

        if(getIntent().getExtras() != null){
            winners = getIntent().getParcelableArrayListExtra("winners");
            topPlayers = getIntent().getParcelableArrayListExtra("topPlayers");
            int highestScore = getIntent().getIntExtra("score", 0);
        }

        // The adapter gets both lists as they are, so how the two groups are ordered and shown is
        // decided inside WinnerAdapter.
        WinnerAdapter adapter = new WinnerAdapter(this, winners, topPlayers);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
    }
}
