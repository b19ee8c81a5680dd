/*
 * Carries the MobilePinNameActivity that NotifyDialog switch callbacks work against, fixed once at
 * construction in a final field.
 */
package app.callbacks;

import com.fenvizo.letsplay.activity.MobilePinNameActivity;
import com.fenvizo.letsplay.dialog.NotifyDialog;

public class MobilePinNameDismissListener implements NotifyDialog.SwitchListener {

    public final MobilePinNameActivity activity;

    public MobilePinNameDismissListener(MobilePinNameActivity activity) {
        this.activity = activity;
    }
}
