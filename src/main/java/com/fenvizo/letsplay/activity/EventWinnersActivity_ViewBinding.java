/*
 * Binds EventWinnersActivity's RecyclerView field to the recyclerview view under the given root,
 * failing at bind time if that view is missing or is not a RecyclerView, and unbind clears the
 * field and the activity reference.
 */
package com.fenvizo.letsplay.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;

import butterknife.internal.Utils;

public class EventWinnersActivity_ViewBinding implements Unbinder {
  private EventWinnersActivity target;

  public EventWinnersActivity_ViewBinding(EventWinnersActivity target, View source) {
    this.target = target;
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'"), R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EventWinnersActivity target = this.target;
    this.target = null;
    target.mRecyclerView = null;
  }
}
