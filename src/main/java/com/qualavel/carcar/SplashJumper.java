/*
 * Leaves the splash screen: it starts MainActivity and then finishes the splash activity, so Back
 * does not return to it.
 */
package com.qualavel.carcar;

import android.content.Intent;

final class SplashJumper implements Runnable {
    final SplashActivity activity;

    SplashJumper(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        jump();
    }

    protected void jump() {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);

        activity.finish();
    }
}
