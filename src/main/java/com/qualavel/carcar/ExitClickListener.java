/*
 * Dialog button handler that ends the whole process through System.exit with status 0, rather than
 * only closing a dialog or activity.
 */
package com.qualavel.carcar;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener {

  final MainActivity activity;

  ExitClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int index) {
    System.exit(0);
  }

}
