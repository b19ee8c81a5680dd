package com.fenvizo.letsplay.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;

import binding.DebouncedClickListener;
import binding.ViewBindingUtils;

/**
 * Binds the list and routes close clicks, debounced, to onButtonClick. The view is not passed
 * because there is only one target.
 */
public class GameListActivity_ViewBinding implements Unbinder {
    public GameListActivity_ViewBinding(final GameListActivity target, View source) {
        target.mRecyclerView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source,
                R.id.recyclerview, "field 'mRecyclerView'"), R.id.recyclerview,
                "field 'mRecyclerView'", RecyclerView.class);
        View view = ViewBindingUtils.findRequiredView(source, R.id.imageview_close, "method 'onButtonClick'");
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick();
            }
        });
    }

}
