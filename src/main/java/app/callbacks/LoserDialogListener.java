package app.callbacks;

import com.fenvizo.letsplay.activity.MainNavigationActivity;
import com.fenvizo.letsplay.dialog.LoserDialog;
import com.fenvizo.letsplay.model.EventResult;

import java.util.ArrayList;

/**
 * Continue listener for LoserDialog. The winners list is stored, not copied, with the score
 * alongside.
 */
public class LoserDialogListener implements LoserDialog.ContinueListener {

    public final MainNavigationActivity activity;
    public final int score;
    public final ArrayList<EventResult> winners;

    public LoserDialogListener(MainNavigationActivity activity, int score, ArrayList<EventResult> winners) {
        this.activity = activity;
        this.score = score;
        this.winners = winners;
    }
}
