/*
 * Receives a BackgroundTask's return value on the main thread.
 */
package com.qualavel.carcar.async;

public interface ResultCallback {
	void onResult(Object result);
}
