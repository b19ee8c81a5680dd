/*
 * Carries the MobilePinNameActivity that NotifyDialog proceed callbacks work against, set once
 * through the constructor and never reassigned.
 */
package app.callbacks;

import com.fenvizo.letsplay.activity.MobilePinNameActivity;
import com.fenvizo.letsplay.dialog.NotifyDialog;

public class MobilePinNameNotifyListener implements NotifyDialog.ProceedListener {

    public final MobilePinNameActivity activity;

    public MobilePinNameNotifyListener(MobilePinNameActivity activity) {
        this.activity = activity;
    }
}
