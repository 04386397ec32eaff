// Stand-in for the ad SDK's storage (com.appflood): two key-value stores on SharedPreferences.
// A missing key reads as "".
package com.appflood.util;

import android.content.Context;

public final class Storage {
    private static final String VALUES = "appflood_values";
    private static final String PREFERENCES = "appflood_preferences";

    public static String readValue(Context context, String key) {
        return context.getSharedPreferences(VALUES, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void writeValue(Context context, String key, String value) {
        context.getSharedPreferences(VALUES, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /** True when the key was there. */
    public static boolean removeValue(Context context, String key) {
        boolean had = context.getSharedPreferences(VALUES, Context.MODE_PRIVATE).contains(key);
        context.getSharedPreferences(VALUES, Context.MODE_PRIVATE).edit().remove(key).commit();
        return had;
    }

    public static String readPreference(Context context, String key) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void writePreference(Context context, String key, String value) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
