package com.fenvizo.letsplay.activity;

import android.view.View;

import request.RequestType;

/**
 * Retry action of two no-connection snackbars: runnable is set for MobilePinNameActivity, task for
 * SplashActivity, and the other one stays null.
 * Manual retries leave retryCount at its limit, so another failure shows the snackbar again.
 */
public class RetryClickListener implements View.OnClickListener {
    public final ConnectionErrorRunnable runnable;
    public final ConnectionCheckTask task;

    public RetryClickListener(ConnectionErrorRunnable runnable) {
        this.runnable = runnable;
        this.task = null;
    }

    public RetryClickListener(ConnectionCheckTask connectionCheckTask) {
        this.runnable = null;
        task = connectionCheckTask;
    }

    /**
     * Snackbar Retry action. It resends the activity's pending request, if there is one.
     */
    @Override
    public void onClick(View v) {
        if (runnable != null) runnable.activity.resumePendingAction();
        else task.activity.appController.apiCall.execute(RequestType.VERSION, null, task.activity.requestListener);
    }
}
