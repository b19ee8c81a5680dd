package com.fenvizo.letsplay.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

import bindings.DebouncedClickListener;
import bindings.ViewBindingUtils;

/**
 * binds the body and message views; the handler takes no view, so the click calls onButtonClick()
 * without arguments.
 */
public class UpdateDialog_ViewBinding implements Unbinder {
  public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
    target.layoutDialog = ViewBindingUtils.findRequiredView(source, R.id.layout_dialog, "field 'layoutDialog'");
    target.textViewMessage = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textview_message, "field 'textViewMessage'"), R.id.textview_message, "field 'textViewMessage'", RobotoTextView.class);
    View view;
    view = ViewBindingUtils.findRequiredView(source, R.id.button_neutral, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onButtonClick();
      }
    });
  }

  /**
   * empty: fields and the listener stay set after unbind.
   */
  @Override
  public void unbind() {
  }
}
