/*
 * Looks up the recyclerview view in source and checks that it is a RecyclerView. The constructor
 * then always throws a NullPointerException through throw null, so it never returns a binder.
 * unbind does nothing.
 */
package com.fenvizo.letsplay.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;

import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        // findRequiredView and castView each throw first if the id is missing or the view has the
        // wrong type.
        RecyclerView recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'"),
                R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        // HomeFragment has no mRecyclerView field to bind the view to
        throw null;
    }

    @Override
    public void unbind() {
    }
}
