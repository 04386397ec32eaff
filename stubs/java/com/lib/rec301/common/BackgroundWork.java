// Stand-in for the recommendation library's task step (com.lib.rec301): runs on a background thread.
package com.lib.rec301.common;

public interface BackgroundWork {
    Object doInBackground();
}
