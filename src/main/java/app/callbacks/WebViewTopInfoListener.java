/*
 * Pairs WebViewActivity with an Info object for GameTopDialog challenge callbacks, storing both
 * references unchanged in final fields at construction.
 */
package app.callbacks;

import com.fenvizo.letsplay.activity.WebViewActivity;
import com.fenvizo.letsplay.dialog.GameTopDialog;
import com.fenvizo.letsplay.model.Info;

public class WebViewTopInfoListener implements GameTopDialog.ChallengeListener {

    public final WebViewActivity activity;
    public final Info info;

    public WebViewTopInfoListener(WebViewActivity activity, Info info) {
        this.activity = activity;
        this.info = info;
    }
}
