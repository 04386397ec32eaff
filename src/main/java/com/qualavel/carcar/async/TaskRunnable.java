/*
 * Executes one BackgroundTask on a pool thread and posts its optional start and result callbacks
 * to the main-thread Handler of AsyncTaskRunner.
 */
package com.qualavel.carcar.async;

final class TaskRunnable implements Runnable {
    private final BackgroundTask task;
    private final Object[] args;
    private final StartCallback startCallback;
    private final ResultCallback resultCallback;

    TaskRunnable(StartCallback startCallback, BackgroundTask task, Object[] args, ResultCallback resultCallback) {
        this.startCallback = startCallback;
        this.task = task;
        this.args = args;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void run() {
    	if (this.startCallback != null) {
            // Posted before call, so onStart comes before onResult on the same looper, though it
            // may run while the task is still working.
            AsyncTaskRunner.instance.handler.post(new StartCallbackRunnable(this, startCallback));
    	}
		Object result = task.call();
		if (resultCallback != null) {
            AsyncTaskRunner.instance.handler.post(new ResultCallbackRunnable(this, resultCallback, result));
		}
    }
}
