package com.fenvizo.letsplay.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;

import t0.b_2;

public class TodayFragment_ViewBinding implements Unbinder {
  /**
   * Looks up layout_scores and checks that it is a LinearLayout. unbind releases nothing.
   */
  public TodayFragment_ViewBinding(TodayFragment target, View source) {
    target.layoutScores = b_2.a(b_2.b(source, R.id.layout_scores, "field 'layoutScores'"), R.id.layout_scores,
        "field 'layoutScores'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
