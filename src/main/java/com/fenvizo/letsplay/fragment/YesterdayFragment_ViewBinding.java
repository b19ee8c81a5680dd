/*
 * Finds the layout_scores view in the given root and assigns it to the fragment's layoutScores
 * field. unbind later clears that field and its own reference to the fragment.
 */
package com.fenvizo.letsplay.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;

import butterknife.internal.Utils;

public class YesterdayFragment_ViewBinding implements Unbinder {
  private YesterdayFragment target;

  public YesterdayFragment_ViewBinding(YesterdayFragment target, View source) {
    this.target = target;
    // findRequiredView throws when the id is missing, so a layout without layout_scores fails at
    // bind time rather than later.
    target.layoutScores = Utils.castView(Utils.findRequiredView(source, R.id.layout_scores, "field 'layoutScores'"), R.id.layout_scores,
        "field 'layoutScores'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    YesterdayFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutScores = null;
  }
}
