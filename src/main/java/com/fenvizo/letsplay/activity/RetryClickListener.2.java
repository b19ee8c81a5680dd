package com.fenvizo.letsplay.activity;

import android.view.View;

import request.RequestType;

/**
 * Manual retries leave retryCount at its limit, so another failure shows the snackbar again.
 */
public class RetryClickListener implements View.OnClickListener {
  public final ConnectionCheckTask task;

  public RetryClickListener(ConnectionCheckTask connectionCheckTask) {
    task = connectionCheckTask;
  }

  @Override
  public void onClick(View view) {
    task.outer.appController.apiCall.request(RequestType.VERSION, null, task.outer.requestListener);
  }
}
