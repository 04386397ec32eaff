/*
 * Reads one manifest meta-data value as a string, and falls back to the empty string when the
 * lookup fails.
 */
package com.qualavel.carcar.async;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class AppMetaData {
	public static String getMetaData(Context context, String key) {
		PackageManager packageManager = context.getPackageManager();
		String result = "";
		try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                if (applicationInfo.metaData != null) {
                    // A missing key makes get return null, so toString throws and the catch below
                    // leaves result empty.
                    result = applicationInfo.metaData.get(key).toString();
                }
            }
        } catch (Exception e) {
        }
		return result;
	}
}
