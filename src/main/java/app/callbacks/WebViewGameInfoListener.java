/*
 * Pairs WebViewActivity with an Info object for GameDialog challenge callbacks; both are fixed at
 * construction, and the Info reference is kept as passed.
 */
package app.callbacks;

import com.fenvizo.letsplay.activity.WebViewActivity;
import com.fenvizo.letsplay.dialog.GameDialog;
import com.fenvizo.letsplay.model.Info;

public class WebViewGameInfoListener implements GameDialog.ChallengeListener {

    public final WebViewActivity activity;
    public final Info info;

    public WebViewGameInfoListener(WebViewActivity activity, Info info) {
        this.activity = activity;
        this.info = info;
    }
}
