package com.fenvizo.letsplay.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

import bindings.DebouncedClickListener;
import bindings.ViewBindingUtils;

/**
 * binds the body and message views and routes the continue click to onButtonClick through
 * DebouncedClickListener.
 */
public class TokensDialog_ViewBinding implements Unbinder {
  public TokensDialog_ViewBinding(TokensDialog target, View source) {
    target.layoutDialog = ViewBindingUtils.findRequiredView(source, R.id.layout_dialog, "field 'layoutDialog'");
    target.textViewMessage = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textview_message, "field 'textViewMessage'"), R.id.textview_message, "field 'textViewMessage'", RobotoTextView.class);
    View view;
    view = ViewBindingUtils.findRequiredView(source, R.id.button_continue, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onButtonClick(v);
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
