// Stand-in for the ad SDK's ad queue (com.appflood): a list of ad JSONObjects. Refilling it from
// the ad server is not rebuilt, so prepare() does nothing.
package com.appflood.core;

import java.util.ArrayList;
import java.util.List;

public final class NotificationQueue {
    private static NotificationQueue instance;
    public List notifications = new ArrayList();
    public boolean limitReached = false;

    public static NotificationQueue getInstance() {
        if (instance == null) {
            instance = new NotificationQueue();
        }
        return instance;
    }

    public void prepare() {
    }
}
