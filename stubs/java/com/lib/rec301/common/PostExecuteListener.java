// Stand-in for the recommendation library's task step (com.lib.rec301): gets the result on the main thread.
package com.lib.rec301.common;

public interface PostExecuteListener {
    void onPostExecute(Object result);
}
