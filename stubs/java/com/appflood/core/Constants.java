// Stand-in for the ad SDK's constants (com.appflood). The ad server's host answers nothing here.
package com.appflood.core;

public final class Constants {
    public static final String NOTIFICATION_TICKER = "AppFlood";
    public static final String IMAGE_BASE_URL = "http://images.appflood.stub/";
}
