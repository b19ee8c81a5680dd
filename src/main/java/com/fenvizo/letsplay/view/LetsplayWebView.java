/*
 * WebView subclass that switches JavaScript on in its constructor, before any page can load.
 */
package com.fenvizo.letsplay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view the games run in. JavaScript is switched on here, because WebViewActivity never
 * touches the settings and the games report their scores through the "NGAGE" bridge.
 */
public class LetsplayWebView extends WebView {

    /**
     * Only the context-and-attributes constructor exists, which is the one layout inflation calls.
     */
    public LetsplayWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }
}
