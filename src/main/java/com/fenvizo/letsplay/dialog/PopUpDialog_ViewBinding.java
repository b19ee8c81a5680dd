/*
 * Binds PopUpDialog's message view and points both the OK and close buttons, through debounced
 * listeners, at onButtonClick, where the two ids share one branch. unbind clears the message field
 * and may run only once.
 */
package com.fenvizo.letsplay.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PopUpDialog_ViewBinding implements Unbinder {
  private PopUpDialog target;

  public PopUpDialog_ViewBinding(final PopUpDialog target, View source) {
    this.target = target;
    target.textViewMessage = Utils.castView(Utils.findRequiredView(source, R.id.textview_message, "field 'textViewMessage'"), R.id.textview_message, "field 'textViewMessage'", RobotoTextView.class);
    Utils.findRequiredView(source, R.id.button_ok, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClick(view);
      }
    });
    // Debouncing also covers OK and close tapped almost together: a second click that arrives
    // before the first is handled is ignored, so onClosed is not called twice.
    Utils.findRequiredView(source, R.id.button_close, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    PopUpDialog target = this.target;
    // A second call throws instead of clearing again, and the button listeners remain set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewMessage = null;
  }
}
