package com.fenvizo.letsplay.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;

import t0.b_2;

public class MarketPlaceFragment_ViewBinding implements Unbinder {
  /**
   * Looks up recyclerview by id and checks that it is a RecyclerView. unbind releases nothing.
   */
  public MarketPlaceFragment_ViewBinding(MarketPlaceFragment target, View source) {
    target.mRecyclerView = b_2.a(b_2.b(source, R.id.recyclerview, "field 'mRecyclerView'"), R.id.recyclerview,
        "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
