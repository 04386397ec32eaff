/*
 * Start step that shows a progress dialog over the main screen and stores it in the activity,
 * where the result step later cancels it.
 */
package com.qualavel.carcar;

import android.app.ProgressDialog;

import com.qualavel.carcar.async.StartCallback;

final class ProgressStartCallback implements StartCallback {

  final MainActivity activity;

  ProgressStartCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onStart() {
    activity.progressDialog = ProgressDialog.show(activity, null, "给力同步中...");
  }

}
