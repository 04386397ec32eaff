/*
 * Result step that casts the background result to a response string and passes it, with the
 * activity, to MainActivity.updateWeather.
 */
package com.qualavel.carcar;

import com.qualavel.carcar.async.ResultCallback;

final class QueryResultCallback implements ResultCallback {

  final MainActivity activity;

  QueryResultCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(Object result) {
    String response = (String) result;
    MainActivity.updateWeather(activity, response);
  }

}
