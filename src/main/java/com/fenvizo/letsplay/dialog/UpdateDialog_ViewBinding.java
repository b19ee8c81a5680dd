/*
 * Connects an UpdateDialog to its body and message views during ButterKnife.bind in onCreate. It
 * sets a debounced listener on the neutral button that calls the no-argument onButtonClick and
 * discards the clicked view. unbind nulls both fields once; a second call throws
 * IllegalStateException.
 */
package com.fenvizo.letsplay.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpdateDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how unbind detects a repeat call.
   */
  private UpdateDialog target;

  public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
    this.target = target;
    target.layoutDialog = Utils.findRequiredView(source, R.id.layout_dialog, "field 'layoutDialog'");
    target.textViewMessage = Utils.castView(Utils.findRequiredView(source, R.id.textview_message, "field 'textViewMessage'"), R.id.textview_message, "field 'textViewMessage'", RobotoTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_neutral, "method 'onButtonClick'");
    // Captures the constructor parameter, so the button keeps working after unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick();
      }
    });
  }

  /**
   * clears the bound fields; the click listener stays set.
   */
  @Override
  public void unbind() {
    UpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutDialog = null;
    target.textViewMessage = null;
  }
}
