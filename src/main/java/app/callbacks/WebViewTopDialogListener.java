/*
 * Holds the WebViewActivity that GameTopDialog back callbacks act on, set once through the
 * constructor.
 */
package app.callbacks;

import com.fenvizo.letsplay.activity.WebViewActivity;
import com.fenvizo.letsplay.dialog.GameTopDialog;

public class WebViewTopDialogListener implements GameTopDialog.BackListener {

    public final WebViewActivity activity;

    public WebViewTopDialogListener(WebViewActivity activity) {
        this.activity = activity;
    }
}
