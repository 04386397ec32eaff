/*
 * Runs background tasks on a shared thread pool, and delivers their start and result callbacks on
 * the main thread through one Handler made on the first call.
 */
package com.qualavel.carcar.async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AsyncTaskRunner {
    private ThreadPoolExecutor executor = null;	
    Handler handler;

    static AsyncTaskRunner instance = null;

    /**
     * Three threads run the tasks; further submissions wait in the queue.
     */
    public static void execute(StartCallback startCallback, BackgroundTask task, ResultCallback resultCallback, Object... args) {
    	// Built once on the first call, and TaskRunnable reads instance.handler, so instance is
    	// assigned before the first task is submitted.
    	if (instance == null) {
    		AsyncTaskRunner runner = new AsyncTaskRunner();
    		int CORE_THREADS = 3;
    		int MAX_THREADS = 3;
    		int KEEP_ALIVE = 20;
    		runner.executor = new ThreadPoolExecutor(CORE_THREADS, MAX_THREADS, KEEP_ALIVE, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    		runner.handler = new Handler(Looper.getMainLooper());
    		instance = runner;
    	}
		instance.executor.execute(new TaskRunnable(startCallback, task, args, resultCallback));
    }
}
