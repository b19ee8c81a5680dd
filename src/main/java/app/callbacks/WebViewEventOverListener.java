/*
 * When the event-over dialog's OK fires, sends WebViewActivity back through its onBackPressed, the
 * same path the Back key takes.
 */
package app.callbacks;

import android.app.Dialog;

import com.fenvizo.letsplay.activity.WebViewActivity;
import com.fenvizo.letsplay.dialog.EventOverDialog;

public class WebViewEventOverListener implements EventOverDialog.OkListener {

    public final WebViewActivity activity;

    public WebViewEventOverListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk(Dialog dialog) {
        activity.onBackPressed();
    }
}
