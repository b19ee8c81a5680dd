/*
 * Opens a GameReminderDialog over GameRankingActivity and, when the user confirms, saves the
 * checkbox choice under "isGameReminder" in the session preferences.
 */
package app.callbacks;

import android.app.Dialog;

import com.fenvizo.letsplay.activity.GameRankingActivity;
import com.fenvizo.letsplay.dialog.GameReminderDialog;

public class ShowRankingReminderRunnable implements Runnable {

    public final GameRankingActivity activity;

    public ShowRankingReminderRunnable(GameRankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Skipped once the activity is finishing, because showing a dialog on a closing window can
        // fail.
        if (!activity.isFinishing()) {
            GameReminderDialog dialog = new GameReminderDialog(activity);
            dialog.show();
            dialog.listener = new GameReminderDialog.ConfirmListener() {
                @Override
                public void onConfirm(Dialog dialog, Boolean isChecked) {
                    // commit writes the flag synchronously before the callback returns.
                    activity.userSession.preferences.edit().putBoolean("isGameReminder", isChecked).commit();
                }
            };
        }
    }
}
