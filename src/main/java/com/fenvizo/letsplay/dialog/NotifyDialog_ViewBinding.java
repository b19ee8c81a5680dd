/*
 * Binds NotifyDialog's message view and sends debounced clicks on the proceed and switch buttons
 * to the same onButtonClick, which tells them apart by view id. unbind clears the message field
 * once and throws on any later call.
 */
package com.fenvizo.letsplay.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NotifyDialog_ViewBinding implements Unbinder {
  private NotifyDialog target;

  public NotifyDialog_ViewBinding(final NotifyDialog target, View source) {
    this.target = target;
    target.textViewMessage = Utils.castView(Utils.findRequiredView(source, R.id.textview_message, "field 'textViewMessage'"), R.id.textview_message, "field 'textViewMessage'", RobotoTextView.class);
    // DebouncingOnClickListener drops a click that arrives before the previous one is handled, so
    // a quick double tap on proceed does not send UPDATE_PLAYER twice.
    Utils.findRequiredView(source, R.id.button_proceed, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClick(view);
      }
    });
    Utils.findRequiredView(source, R.id.button_switch, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    NotifyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewMessage = null;
  }
}
