package app.callbacks;

import com.fenvizo.letsplay.activity.MainNavigationActivity;
import com.fenvizo.letsplay.dialog.LoserDialog;

import java.util.ArrayList;

/**
 * Continue listener for LoserDialog. The list reference is stored, not copied, with position
 * alongside.
 */
public class LoserDialogListener implements LoserDialog.ContinueListener {

    public final MainNavigationActivity activity;
    public final int position;
    public final ArrayList list;

    public LoserDialogListener(MainNavigationActivity activity, int position, ArrayList list) {
        this.activity = activity;
        this.position = position;
        this.list = list;
    }
}
