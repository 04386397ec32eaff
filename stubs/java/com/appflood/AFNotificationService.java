// Stand-in for the ad SDK's notification service (com.appflood), which is not rebuilt: only the
// timings that NotificationController.configure sets, in milliseconds.
package com.appflood;

public final class AFNotificationService {
    public static int firstDelay;
    public static int checkInterval;
}
