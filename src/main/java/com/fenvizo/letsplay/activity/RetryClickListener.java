package com.fenvizo.letsplay.activity;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {
    public final ConnectionErrorRunnable runnable;

    public RetryClickListener(ConnectionErrorRunnable runnable) {
        this.runnable = runnable;
    }

    /**
     * Snackbar Retry action. It resends the activity's pending request, if there is one.
     */
    @Override
    public void onClick(View v) {
        runnable.activity.resumePendingAction();
    }
}
