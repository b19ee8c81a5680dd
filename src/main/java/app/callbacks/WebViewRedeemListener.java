/*
 * Handles a RedeemDialog redeem action over WebViewActivity by handing the activity to
 * AppUtils.sendSmsOn; nothing is read from the dialog argument.
 */
package app.callbacks;

import android.app.Dialog;

import com.fenvizo.letsplay.activity.WebViewActivity;
import com.fenvizo.letsplay.dialog.RedeemDialog;

import app.widget.AppUtils;

public class WebViewRedeemListener implements RedeemDialog.RedeemActionListener {

    public final WebViewActivity activity;

    public WebViewRedeemListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRedeem(Dialog dialog) {
        AppUtils.sendSmsOn(activity);
    }
}
