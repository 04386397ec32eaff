/*
 * A start step with an empty body, for background work started from the main screen that shows no
 * progress dialog.
 */
package com.qualavel.carcar;

import com.qualavel.carcar.async.StartCallback;

final class EmptyStartCallback implements StartCallback {

  final MainActivity activity;

  EmptyStartCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onStart() {
  }

}
