/*
 * Work run on a pool thread, whose return value reaches ResultCallback.
 */
package com.qualavel.carcar.async;

public interface BackgroundTask {
	Object call();
}
