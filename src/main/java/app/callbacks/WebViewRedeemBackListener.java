/*
 * Turns a RedeemDialog redeem action over WebViewActivity into back navigation by calling the
 * activity's onBackPressed.
 */
package app.callbacks;

import android.app.Dialog;

import com.fenvizo.letsplay.activity.WebViewActivity;
import com.fenvizo.letsplay.dialog.RedeemDialog;

public class WebViewRedeemBackListener implements RedeemDialog.RedeemActionListener {

    public final WebViewActivity activity;

    public WebViewRedeemBackListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRedeem(Dialog dialog) {
        activity.onBackPressed();
    }
}
