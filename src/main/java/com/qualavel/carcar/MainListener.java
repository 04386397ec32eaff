/*
 * Start callback for the main screen's background task; onStart does nothing, so starting the task
 * has no visible effect.
 */
package com.qualavel.carcar;

import com.qualavel.carcar.async.StartCallback;

final class MainListener implements StartCallback {
    final MainActivity activity;

    MainListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }


}
