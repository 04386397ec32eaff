// Stand-in for the ad SDK's settings (com.appflood). The SDK's start-up is not rebuilt, so it is
// never initialized unless a test sets initialized itself.
package com.appflood;

public final class AFConfig {
    public static final int DEFAULT_NOTIFICATION_TYPE = 1;
    public static boolean initialized = false;

    public static boolean isInitialized() {
        return initialized;
    }
}
