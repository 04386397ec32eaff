// Stand-in for the recommendation library's counter (com.lib.rec301): new entries are the synced ones.
package com.lib.rec301.util;

import com.lib.rec301.core.RecCache;

public final class RecCounter {
    public static int getNewCount() {
        return RecCache.entries.size();
    }
}
