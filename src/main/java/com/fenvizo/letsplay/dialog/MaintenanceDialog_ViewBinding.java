/*
 * Binds MaintenanceDialog's layout and message views, and sends debounced clicks on button_neutral
 * to the no-argument onButtonClick, so the clicked view is not passed on. unbind clears both view
 * fields and throws if it is called again.
 */
package com.fenvizo.letsplay.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MaintenanceDialog_ViewBinding implements Unbinder {
  private MaintenanceDialog target;

  public MaintenanceDialog_ViewBinding(final MaintenanceDialog target, View source) {
    this.target = target;
    // findRequiredView throws when the id is missing, and castView throws when the message view is
    // not a RobotoTextView.
    target.layoutDialog = Utils.findRequiredView(source, R.id.layout_dialog, "field 'layoutDialog'");
    target.textViewMessage = Utils.castView(Utils.findRequiredView(source, R.id.textview_message, "field 'textViewMessage'"), R.id.textview_message, "field 'textViewMessage'", RobotoTextView.class);
    Utils.findRequiredView(source, R.id.button_neutral, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    MaintenanceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutDialog = null;
    target.textViewMessage = null;
  }
}
