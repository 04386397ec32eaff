/*
 * Result step that ignores the task result and picks the record button's icon: the new-records
 * icon when RecCounter.getNewCount() is above zero, and the plain icon otherwise.
 */
package com.qualavel.carcar;

import com.lib.rec301.util.RecCounter;
import com.qualavel.carcar.async.ResultCallback;

final class RecordRefreshCallback implements ResultCallback {

  final MainActivity activity;

  RecordRefreshCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(Object result) {
    if (RecCounter.getNewCount() > 0){
      activity.recordButton.setImageResource(R.drawable.ic_title_rec_new);
    } else {
      activity.recordButton.setImageResource(R.drawable.ic_title_rec);
    }
  }

}
