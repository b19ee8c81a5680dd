/*
 * Handles a failed or lost connection on the launch screen. While automatic retries remain, it
 * schedules a version-check retry one second later; otherwise it shows an indefinite snackbar with
 * a retry action.
 */
package com.fenvizo.letsplay.activity;

import android.os.Handler;
import android.support.design.widget.Snackbar;

import com.fenvizo.letsplay.R;

public class ConnectionCheckTask implements Runnable {
  public final SplashActivity activity;

  public ConnectionCheckTask(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    if (activity.isFinishing()) {//killed already
      return;
    }

    // retryCount starts at 0 and each retry raises it, so the sixth call here finds 5 and shows
    // the snackbar.
    if (activity.retryCount < 5) {
      new Handler().postDelayed(new RetryVersionCheck(this), 1000L);
      return;
    }

    Snackbar snackbar =
        Snackbar.make(activity.parent, activity.getResources().getString(R.string.msg_no_connection),
            Snackbar.LENGTH_INDEFINITE);
    snackbar.setActionTextColor(activity.getResources().getColor(R.color.colorPrimary));
    snackbar.setAction(activity.getResources().getString(R.string.button_retry),
        new RetryClickListener(this));
    activity.snackbar = snackbar;
    activity.snackbar.show();
  }
}
