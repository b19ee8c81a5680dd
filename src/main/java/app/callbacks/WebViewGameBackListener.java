/*
 * Answers the No choice of a GameDialog by calling onBackPressed on the held WebViewActivity, so
 * declining takes the same path as the Back key.
 */
package app.callbacks;

import android.app.Dialog;

import com.fenvizo.letsplay.activity.WebViewActivity;
import com.fenvizo.letsplay.dialog.GameDialog;

public class WebViewGameBackListener implements GameDialog.NoListener {

    public final WebViewActivity activity;

    public WebViewGameBackListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNo(Dialog d) {
        activity.onBackPressed();
    }
}
