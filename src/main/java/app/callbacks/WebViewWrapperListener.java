/*
 * Keeps the WebViewActivity for ClientListener callbacks; ShowDialogRunnable reaches that
 * activity's loadingDialog through this listener's activity field.
 */
package app.callbacks;

import com.fenvizo.letsplay.activity.WebViewActivity;

import client.ClientListener;

public class WebViewWrapperListener implements ClientListener {

    public final WebViewActivity activity;

    public WebViewWrapperListener(WebViewActivity activity) {
        this.activity = activity;
    }
}
