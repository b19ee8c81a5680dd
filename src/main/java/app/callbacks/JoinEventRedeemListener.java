/*
 * Handles a RedeemDialog redeem action from JoinEventActivity by handing the activity to
 * AppUtils.sendSmsOn; onRedeem reads nothing from the dialog it receives.
 */
package app.callbacks;

import android.app.Dialog;

import com.fenvizo.letsplay.activity.JoinEventActivity;
import com.fenvizo.letsplay.dialog.RedeemDialog;

import app.widget.AppUtils;

public class JoinEventRedeemListener implements RedeemDialog.RedeemActionListener {

    public final JoinEventActivity activity;

    public JoinEventRedeemListener(JoinEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRedeem(Dialog dialog) {
        AppUtils.sendSmsOn(activity);
    }
}
