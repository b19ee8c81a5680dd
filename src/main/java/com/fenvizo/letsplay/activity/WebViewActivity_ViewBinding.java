/*
 * Connects WebViewActivity's mWebView to the R.id.webview view when ButterKnife.bind runs in
 * onCreate, and unbind clears it again.
 */
package com.fenvizo.letsplay.activity;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.LetsplayWebView;

import butterknife.internal.Utils;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target, View view) {
    this.target = target;
    // Throws if the layout has no webview id, or if that view is not a LetsplayWebView.
    target.mWebView = Utils.castView(Utils.findRequiredView(view, R.id.webview, "field 'mWebView'"), R.id.webview, "field 'mWebView'", LetsplayWebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    this.target = null;
    target.mWebView = null;
  }
}
