// Stand-in for the ad SDK's helpers (com.appflood), written here.
package com.appflood.util;

import android.util.Log;
import android.util.SparseArray;

import org.json.JSONObject;

public final class Utils {
    private static final String TAG = "AppFlood";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logWarning(Throwable e, String message) {
        Log.w(TAG, message, e);
    }

    public static void logError(Throwable e, String message) {
        Log.e(TAG, message, e);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static int getJsonInt(JSONObject json, String key, int defaultValue) {
        return json.optInt(key, defaultValue);
    }

    public static String getJsonString(JSONObject json, String key, String defaultValue) {
        return json.optString(key, defaultValue);
    }

    /** 0 when the text is not a number. */
    public static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int parseInt(String s, int defaultValue) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /** Reads cids joined by '#', each kept under itself; parts that are not numbers are skipped. */
    public static SparseArray<Integer> parseSparseArray(String s) {
        SparseArray<Integer> array = new SparseArray<Integer>();
        for (String part : s.split("#")) {
            try {
                int cid = Integer.parseInt(part.trim());
                array.put(cid, cid);
            } catch (NumberFormatException e) {
            }
        }
        return array;
    }

    /** The keys joined by '#', as parseSparseArray reads them. */
    public static String serializeSparseArray(SparseArray<Integer> array) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < array.size(); i++) {
            if (i > 0) {
                s.append('#');
            }
            s.append(array.keyAt(i));
        }
        return s.toString();
    }
}
