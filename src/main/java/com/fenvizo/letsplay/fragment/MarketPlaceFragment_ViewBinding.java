/*
 * Connects MarketPlaceFragment.mRecyclerView to the view in the inflated layout for one view
 * lifetime and holds the fragment only until unbind.
 */
package com.fenvizo.letsplay.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;

import butterknife.internal.Utils;

public class MarketPlaceFragment_ViewBinding implements Unbinder {
  private MarketPlaceFragment target;

  /**
   * Looks up recyclerview by id and checks that it is a RecyclerView. unbind clears it.
   */
  public MarketPlaceFragment_ViewBinding(MarketPlaceFragment target, View source) {
    this.target = target;
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'"), R.id.recyclerview,
        "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MarketPlaceFragment target = this.target;
    // target is null only after unbind has already run, so a second call fails loudly instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
