/*
 * Lists the stored game promotions in a vertical RecyclerView and goes back from a close button.
 * onCreate reads records from GamePromoTable(0) through a new table object each time: once or
 * twice for the null-or-empty check and once more for the adapter. With no records it stops after
 * binding, leaving the list without an adapter. Otherwise the adapter is set, ShowRecyclerRunnable
 * is posted 100 ms later, and the adapter's listener is attached.
 */
package com.fenvizo.letsplay.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.callbacks.GameAdapterListener;
import app.callbacks.ShowRecyclerRunnable;
import app.db.GamePromoTable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.adapter.GameAdapter;

import android.support.v7.app.AppCompatActivity;

public class GameListActivity extends AppCompatActivity {

    @BindView(R.id.recyclerview)
    public RecyclerView mRecyclerView;

    public GameAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);
        ButterKnife.bind(this);

        if (new GamePromoTable(0).loadRecords() == null ||
                new GamePromoTable(0).loadRecords().size() <= 0)
            return;

        adapter = new GameAdapter(this, new GamePromoTable(0).loadRecords());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(GameListActivity.this,
                LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);

        new Handler().postDelayed(new ShowRecyclerRunnable(this), 100);

        adapter.listener = new GameAdapterListener(this);
    }

    @OnClick(R.id.imageview_close)
    public void onButtonClick() {
        onBackPressed();
    }
}
