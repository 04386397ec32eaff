// Stand-in for the recommendation library's task helper (com.lib.rec301), written here.
package com.lib.rec301.util;

import android.os.Handler;
import android.os.Looper;

import com.lib.rec301.common.BackgroundWork;
import com.lib.rec301.common.PostExecuteListener;
import com.lib.rec301.common.PreExecuteListener;

public final class TaskRunner {
    /**
     * onPreExecute on the calling thread, doInBackground on a new thread, then onPostExecute with
     * its result on the main thread.
     */
    public static void run(PreExecuteListener pre, final BackgroundWork work, final PostExecuteListener post, Object... args) {
        pre.onPreExecute();
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Object result = work.doInBackground();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        post.onPostExecute(result);
                    }
                });
            }
        }).start();
    }
}
