package com.qualavel.carcar.async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AsyncTaskRunner {
    private ThreadPoolExecutor executor = null;	
    Handler handler;

    static AsyncTaskRunner instance = null;

    /**
     * Three threads plus three queue slots hold at most six tasks; the next submission throws
     * RejectedExecutionException.
     */
    public static void execute(StartCallback startCallback, BackgroundTask task, ResultCallback resultCallback, Object... args) {
    	if (instance == null) {
    		AsyncTaskRunner runner = new AsyncTaskRunner();
    		int CORE_THREADS = 3;
    		int MAX_THREADS = 3;
    		int KEEP_ALIVE = 20;
    		int TASK_COUNT = 3;
    		runner.executor = new ThreadPoolExecutor(CORE_THREADS, MAX_THREADS, KEEP_ALIVE, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(TASK_COUNT));
    		// Both callbacks are delivered on the main thread through this handler.
    		runner.handler = new Handler(Looper.getMainLooper());
    		instance = runner;
    	}
		instance.executor.execute(new TaskRunnable(startCallback, task, args, resultCallback));
    }
}
