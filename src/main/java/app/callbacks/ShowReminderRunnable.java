/*
 * Opens a GameReminderDialog over GameActivity and, when the user confirms, saves the checkbox
 * state as "isGameReminder" in the session preferences.
 */
package app.callbacks;

import android.app.Dialog;

import com.fenvizo.letsplay.activity.GameActivity;
import com.fenvizo.letsplay.dialog.GameReminderDialog;

public class ShowReminderRunnable implements Runnable {

    public final GameActivity activity;

    public ShowReminderRunnable(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // There is no isFinishing check here, so this has to run while the activity is still
        // showing.
        GameReminderDialog dialog = new GameReminderDialog(activity);
        dialog.show();
        dialog.listener = new GameReminderDialog.ConfirmListener() {
            @Override
            public void onConfirm(Dialog dialog, Boolean isChecked) {
                activity.userSession.preferences.edit().putBoolean("isGameReminder", isChecked).commit();
            }
        };
    }
}
