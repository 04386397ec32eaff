/*
 * Background task for the main screen. It builds a sync request from the activity, fetches the
 * response text and hands it back to RemoteSync with the activity. Any exception is swallowed, and
 * call() returns an empty string in every case.
 */
package com.qualavel.carcar;

import com.lib.rec301.common.RemoteSync;
import com.qualavel.carcar.async.BackgroundTask;
import com.qualavel.carcar.async.HttpFetcher;

final class MainLoader implements BackgroundTask {

    final MainActivity activity;

    MainLoader(MainActivity activity) {
        this.activity = activity;
    }

    private String load() {

        try {
            RemoteSync.handleResponse(HttpFetcher.fetchText(RemoteSync.buildRequest(activity)), activity);
        } catch (Exception e) {
        }
        return "";
    }

    @Override
    public Object call() {
        return load();
    }
}
