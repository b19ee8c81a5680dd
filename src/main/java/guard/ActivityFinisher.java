/*
 * Holds the Context given to MaintenanceDialog as its FinishListener and adds no behaviour beyond
 * storing it.
 */
package guard;

import android.content.Context;

import com.fenvizo.letsplay.dialog.MaintenanceDialog;

// MaintenanceDialog finishes the task of this context, which must be an Activity.
public class ActivityFinisher implements MaintenanceDialog.FinishListener {

    public final Context context;

    public ActivityFinisher(Context context) {
        this.context = context;
    }
}
