/*
 * Dialog button handler with an empty body, for a button whose press needs no action beyond the
 * dialog's own handling.
 */
package com.qualavel.carcar;

import android.content.DialogInterface;

final class NoopClickListener implements DialogInterface.OnClickListener {

  final MainActivity activity;

  NoopClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int index) {
  }

}
