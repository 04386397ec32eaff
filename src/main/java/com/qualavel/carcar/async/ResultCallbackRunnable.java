/*
 * Carries one task result onto the main-thread Handler, where run hands it to the ResultCallback,
 * and owner records which TaskRunnable posted it.
 */
package com.qualavel.carcar.async;

final class ResultCallbackRunnable implements Runnable {
    final TaskRunnable owner;
    private final ResultCallback resultCallback;
    private final Object result;
    
    ResultCallbackRunnable(TaskRunnable owner, ResultCallback resultCallback, Object result) {
        this.owner = owner;
        this.resultCallback = resultCallback;
        this.result = result;
    }

    @Override
    public final void run() {
    	resultCallback.onResult(result);
    }
}
