/*
 * Background work that downloads the text at its URL. Any exception while fetching is swallowed
 * and yields an empty string, which AreaParser then reports as a failed load.
 */
package com.qualavel.carcar;

import com.lib.rec301.common.BackgroundWork;
import com.lib.rec301.common.HttpHelper;

final class AreaFetcher implements BackgroundWork {

    private final String url;
    final SelectAreaActivity activity;

    AreaFetcher(SelectAreaActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    private String fetchText() {
        String resultContent = "";
        try {
            resultContent = HttpHelper.getText(url);
        } catch (Exception e) {
        }
        return resultContent;
    }

    @Override
    public Object doInBackground() {
        return fetchText();
    }

}
