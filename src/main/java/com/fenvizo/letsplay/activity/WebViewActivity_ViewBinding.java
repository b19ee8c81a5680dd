package com.fenvizo.letsplay.activity;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.LetsplayWebView;

import binding.ViewBindingUtils;

public class WebViewActivity_ViewBinding implements Unbinder {
  public WebViewActivity_ViewBinding(WebViewActivity target, View view) {
    target.mWebView = ViewBindingUtils.castRequiredView(ViewBindingUtils.findRequiredView(view, R.id.webview, "field 'mWebView'"), R.id.webview, "field 'mWebView'", LetsplayWebView.class);
  }

  @Override
  public void unbind() {
    // the bound view is left in place
  }
}
