/*
 * Binds LoserDialog's layoutDialog and sends debounced continue-button clicks to onButtonClick.
 * unbind clears the view field and may run only once.
 */
package com.fenvizo.letsplay.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoserDialog_ViewBinding implements Unbinder {
  private LoserDialog target;

  public LoserDialog_ViewBinding(final LoserDialog target, View source) {
    this.target = target;
    target.layoutDialog = Utils.findRequiredView(source, R.id.layout_dialog, "field 'layoutDialog'");
    Utils.findRequiredView(source, R.id.button_continue, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    LoserDialog target = this.target;
    // A second call throws, and the button's click listener is not removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutDialog = null;
  }
}
