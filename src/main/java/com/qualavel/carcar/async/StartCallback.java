/*
 * Notified on the main thread when a queued task begins running.
 */
package com.qualavel.carcar.async;

public interface StartCallback {
	void onStart();
}
