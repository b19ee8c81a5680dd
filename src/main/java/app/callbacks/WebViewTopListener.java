/*
 * Holds the WebViewActivity that GameTopDialog play callbacks act on, fixed in a final field at
 * construction.
 */
package app.callbacks;

import com.fenvizo.letsplay.activity.WebViewActivity;
import com.fenvizo.letsplay.dialog.GameTopDialog;

public class WebViewTopListener implements GameTopDialog.PlayListener {

    public final WebViewActivity activity;

    public WebViewTopListener(WebViewActivity activity) {
        this.activity = activity;
    }
}
