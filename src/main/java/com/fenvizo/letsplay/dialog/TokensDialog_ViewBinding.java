/*
 * Connects a TokensDialog to its body and message views during ButterKnife.bind in onCreate, and
 * gives the continue button a debounced listener that calls onButtonClick. unbind clears the two
 * fields once; calling it again throws IllegalStateException.
 */
package com.fenvizo.letsplay.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * binds the body and message views and routes the continue click to onButtonClick through
 * DebouncingOnClickListener.
 */
public class TokensDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check there rejects a repeat call.
   */
  private TokensDialog target;

  public TokensDialog_ViewBinding(TokensDialog target, View source) {
    this.target = target;
    target.layoutDialog = Utils.findRequiredView(source, R.id.layout_dialog, "field 'layoutDialog'");
    target.textViewMessage = Utils.castView(Utils.findRequiredView(source, R.id.textview_message, "field 'textViewMessage'"), R.id.textview_message, "field 'textViewMessage'", RobotoTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_continue, "method 'onButtonClick'");
    // Forwards through the constructor parameter, so continue still reaches the dialog after
    // unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
  }

  /**
   * clears the bound fields; the click listener stays set.
   */
  @Override
  public void unbind() {
    TokensDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutDialog = null;
    target.textViewMessage = null;
  }
}
