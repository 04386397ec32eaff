// Stand-in for the recommendation library's cache (com.lib.rec301): the synced entries.
package com.lib.rec301.core;

import java.util.ArrayList;
import java.util.List;

public final class RecCache {
    public static List entries = new ArrayList();
}
