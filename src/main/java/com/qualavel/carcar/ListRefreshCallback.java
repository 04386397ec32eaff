package com.qualavel.carcar;

import com.qualavel.carcar.async.ResultCallback;

final class ListRefreshCallback implements ResultCallback {

  final MainActivity activity;

  ListRefreshCallback(MainActivity activity) {
    this.activity = activity;
  }

  /**
   * Redraws the car list, then cancels the dialog. ProgressStartCallback must have run first, or
   * progressDialog is null.
   */
  @Override
  public final void onResult(Object result) {
    activity.carAdapter.notifyDataSetChanged();
    activity.progressDialog.cancel();
  }

}
