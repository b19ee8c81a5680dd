/*
 * Restarts the app from SplashActivity when the pop-up closes, after clearing the stored device
 * id.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;

import com.fenvizo.letsplay.activity.SplashActivity;
import com.fenvizo.letsplay.dialog.PopUpDialog;

public class SplashPopUpListener implements PopUpDialog.CloseListener {

    public final SplashActivity activity;

    public SplashPopUpListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClosed(Dialog dialog) {
        activity.preferenceStore.resetDeviceId();
        activity.finish();
        // These flags clear the task, so the new SplashActivity becomes its only activity.
        Intent restartIntent = new Intent(activity, SplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(restartIntent);
        // Zero for both resources turns off the transition animation.
        activity.overridePendingTransition(0, 0);
    }
}
