package com.qualavel.carcar;

import com.qualavel.carcar.async.ResultCallback;
import com.qualavel.carcar.async.VehicleRecords;

final class ListRefreshCallback implements ResultCallback {

  final MainActivity activity;

  ListRefreshCallback(MainActivity activity) {
    this.activity = activity;
  }

  /**
   * Rebuilds the car list's rows from the updated cars here on the main thread, as the list may
   * only change on it, and redraws them, then cancels the dialog. ProgressStartCallback must have
   * run first, or progressDialog is null.
   */
  @Override
  public final void onResult(Object result) {
    VehicleRecords.refreshResults();
    activity.carAdapter.notifyDataSetChanged();
    activity.progressDialog.cancel();
  }

}
