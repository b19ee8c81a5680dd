package app.callbacks;

import com.fenvizo.letsplay.activity.MainNavigationActivity;
import com.fenvizo.letsplay.dialog.WinnerDialog;

import java.util.ArrayList;

/**
 * Winner listener for WinnerDialog. The list reference is stored, not copied, with position
 * alongside.
 */
public class WinnerDialogListener implements WinnerDialog.WinnerListener {

    public final MainNavigationActivity activity;
    public final int position;
    public final ArrayList list;

    public WinnerDialogListener(MainNavigationActivity activity, int position, ArrayList list) {
        this.activity = activity;
        this.position = position;
        this.list = list;
    }
}
