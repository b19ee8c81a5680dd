/*
 * Answers a RedeemDialog redeem action by calling onBackPressed on the held JoinEventActivity,
 * taking the same path the system Back key would take.
 */
package app.callbacks;

import android.app.Dialog;

import com.fenvizo.letsplay.activity.JoinEventActivity;
import com.fenvizo.letsplay.dialog.RedeemDialog;

public class JoinEventRedeemBackListener implements RedeemDialog.RedeemActionListener {

    public final JoinEventActivity activity;

    public JoinEventRedeemBackListener(JoinEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRedeem(Dialog dialog) {
        activity.onBackPressed();
    }
}
