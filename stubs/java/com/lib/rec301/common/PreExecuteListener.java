// Stand-in for the recommendation library's task step (com.lib.rec301): runs first, on the main thread.
package com.lib.rec301.common;

public interface PreExecuteListener {
    void onPreExecute();
}
