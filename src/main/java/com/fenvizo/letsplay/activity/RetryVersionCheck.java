/*
 * Performs one automatic retry: raises the activity's retryCount, then sends the VERSION request
 * back to the activity's listener.
 */
package com.fenvizo.letsplay.activity;

import request.RequestType;

public class RetryVersionCheck implements Runnable {
  public final ConnectionCheckTask task;

  public RetryVersionCheck(ConnectionCheckTask connectionCheckTask) {
    task = connectionCheckTask;
  }

  @Override
  public void run() {
    task.activity.retryCount++;
    task.activity.appController.apiCall.execute(RequestType.VERSION, null, task.activity.requestListener);
  }
}
