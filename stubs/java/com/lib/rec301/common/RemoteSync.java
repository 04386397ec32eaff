// Stand-in for the recommendation library's list sync (com.lib.rec301). The recommendation
// service is not rebuilt: its host answers nothing here.
package com.lib.rec301.common;

import android.content.Context;

import com.lib.rec301.core.RecCache;
import com.lib.rec301.core.RecConfig;

import org.json.JSONArray;

public final class RemoteSync {
    public static String buildRequest(Context context) {
        return "http://rec.lib-rec301.stub/list?sn=" + RecConfig.sn + "&package=" + RecConfig.packageName;
    }

    /** Reads the entries of a JSON array reply into RecCache.entries; a reply it can't read is ignored. */
    public static void handleResponse(String response, Context context) {
        try {
            JSONArray array = new JSONArray(response);
            for (int i = 0; i < array.length(); i++) {
                RecCache.entries.add(array.get(i));
            }
        } catch (Exception e) {
        }
    }
}
