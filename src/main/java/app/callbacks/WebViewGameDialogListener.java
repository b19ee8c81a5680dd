/*
 * On the Yes choice of a GameDialog, sends a SINGLE_PLAY request through apiCall for the current
 * user and game, with replies going to WebViewActivity's requestCallback.
 */
package app.callbacks;

import android.app.Dialog;

import com.fenvizo.letsplay.activity.WebViewActivity;
import com.fenvizo.letsplay.dialog.GameDialog;

import request.RequestType;

import java.util.HashMap;

public class WebViewGameDialogListener implements GameDialog.YesListener {

    public final WebViewActivity activity;

    public WebViewGameDialogListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onYes(Dialog d) {
        // All three values are read from the activity at click time, so user and game must already
        // be set.
        HashMap<String, Object> params = new HashMap<>();
        params.put("playerId", activity.user.get_id());
        params.put("gameId", activity.game.get_id());
        params.put("mobileNumber", activity.user.getMobileNumber());
        activity.appController.apiCall.execute(RequestType.SINGLE_PLAY, params, activity.requestCallback);
    }
}
