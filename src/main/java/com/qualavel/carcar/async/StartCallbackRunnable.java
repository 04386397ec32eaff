/*
 * Posted to the main-thread Handler so that StartCallback.onStart runs there, and owner records
 * the posting TaskRunnable.
 */
package com.qualavel.carcar.async;

final class StartCallbackRunnable implements Runnable {
    final TaskRunnable owner;
    private final StartCallback startCallback;

    StartCallbackRunnable(TaskRunnable owner, StartCallback startCallback) {
        this.owner = owner;
        this.startCallback = startCallback;
    }

    @Override
    public final void run() {
    	startCallback.onStart();
    }
}
