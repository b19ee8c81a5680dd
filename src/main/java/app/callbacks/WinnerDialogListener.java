package app.callbacks;

import com.fenvizo.letsplay.activity.MainNavigationActivity;
import com.fenvizo.letsplay.dialog.WinnerDialog;
import com.fenvizo.letsplay.model.EventResult;

import java.util.ArrayList;

/**
 * Winner listener for WinnerDialog. The winners list is stored, not copied, with the score
 * alongside.
 */
public class WinnerDialogListener implements WinnerDialog.WinnerListener {

    public final MainNavigationActivity activity;
    public final int score;
    public final ArrayList<EventResult> winners;

    public WinnerDialogListener(MainNavigationActivity activity, int score, ArrayList<EventResult> winners) {
        this.activity = activity;
        this.score = score;
        this.winners = winners;
    }
}
