/*
 * Receives the end-of-game call from page JavaScript and records the score on the hosting
 * WebViewActivity. It then shows the dialog on the UI thread and asks the server for a score key
 * through the activity's apiCall. The listener must be a WebViewWrapperListener, because gameOver
 * casts it to reach the activity.
 */
package bridge;

import android.webkit.JavascriptInterface;

import com.fenvizo.letsplay.activity.WebViewActivity;

import app.callbacks.ShowDialogRunnable;
import app.callbacks.WebViewWrapperListener;

import client.ClientListener;

import request.RequestType;

import java.util.HashMap;

/**
 * Added to the game page as "NGAGE". A finished game starts the score chain here: the score key is
 * requested, and WebViewActivity saves the score when the key arrives.
 */
public class WebBridge {

    public final ClientListener listener;

    public WebBridge(ClientListener listener) {
        this.listener = listener;
    }

    // The game pages call NGAGE.gameOver(score) when a game ends; this runs on the bridge thread.
    @JavascriptInterface
    public void gameOver(int score) {
        WebViewWrapperListener wrapper = (WebViewWrapperListener) listener;
        WebViewActivity activity = wrapper.activity;
        // Set before the dialog runnable is posted, so the score is already on the activity when
        // the runnable runs.
        activity.score = score;
        // JavascriptInterface calls arrive off the UI thread, so the dialog is posted with
        // runOnUiThread rather than shown here.
        activity.runOnUiThread(new ShowDialogRunnable(wrapper));

        HashMap<String, Object> params = new HashMap<>();
        params.put("token", activity.user.getToken());
        // Event games add eventId and request KEY, while single games send only the token and
        // request SINGLE_KEY. Either reply goes to activity.requestCallback.
        if (activity.isEvent) {
            params.put("eventId", activity.eventId);
            activity.appController.apiCall.execute(RequestType.KEY, params, activity.requestCallback);
        } else {
            activity.appController.apiCall.execute(RequestType.SINGLE_KEY, params, activity.requestCallback);
        }
    }
}
