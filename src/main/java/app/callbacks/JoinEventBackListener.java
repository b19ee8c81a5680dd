/*
 * Turns a RedeemDialog redeem action into back navigation by forwarding it to JoinEventActivity's
 * onBackPressed, with the activity fixed at construction.
 */
package app.callbacks;

import android.app.Dialog;

import com.fenvizo.letsplay.activity.JoinEventActivity;
import com.fenvizo.letsplay.dialog.RedeemDialog;

public class JoinEventBackListener implements RedeemDialog.RedeemActionListener {

    public final JoinEventActivity activity;

    public JoinEventBackListener(JoinEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRedeem(Dialog dialog) {
        activity.onBackPressed();
    }
}
