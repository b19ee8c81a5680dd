/*
 * Binds the activity's RecyclerView and makes the close image call onButtonClick through a
 * debouncing listener; the close image itself is not kept in a field. A missing or wrongly typed
 * view fails at construction with the quoted field or method name. unbind clears the target
 * reference first and then the list field, while the close image keeps its listener.
 */
package com.fenvizo.letsplay.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GameListActivity_ViewBinding implements Unbinder {
    private GameListActivity target;

    public GameListActivity_ViewBinding(final GameListActivity target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source,
                R.id.recyclerview, "field 'mRecyclerView'"), R.id.recyclerview,
                "field 'mRecyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.imageview_close, "method 'onButtonClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        GameListActivity target = this.target;
        this.target = null;
        target.mRecyclerView = null;
    }
}
