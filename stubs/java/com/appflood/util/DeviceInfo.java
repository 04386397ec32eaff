// Stand-in for the ad SDK's device info (com.appflood): the running SDK level.
package com.appflood.util;

import android.os.Build;

public final class DeviceInfo {
    public static int sdkVersion = Build.VERSION.SDK_INT;
}
