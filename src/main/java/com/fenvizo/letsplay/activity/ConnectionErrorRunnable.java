/*
 * Builds and shows the indefinite no-connection snackbar on MobilePinNameActivity's parent view.
 * Its retry action goes through RetryClickListener back to this runnable's activity. It is posted
 * with runOnUiThread when the connection drops or a request fails.
 */
package com.fenvizo.letsplay.activity;

import android.support.design.widget.Snackbar;

import com.fenvizo.letsplay.R;

public class ConnectionErrorRunnable implements Runnable {
    public final MobilePinNameActivity activity;

    public ConnectionErrorRunnable(MobilePinNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            Snackbar snackbar = Snackbar.make(activity.parent, activity.getResources().getString(R.string.msg_no_connection), Snackbar.LENGTH_INDEFINITE);
            snackbar.setActionTextColor(activity.getResources().getColor(R.color.colorPrimary));
            snackbar.setAction(activity.getResources().getString(R.string.button_retry), new RetryClickListener(this));
            // Kept on the activity so onConnectionChanged can dismiss it when the connection
            // returns.
            activity.snackbar = snackbar;
            activity.snackbar.show();
        }
    }
}
