// Stand-in for the ad SDK's disk cache (com.appflood): a named cache the requests are handed.
package com.appflood.cache;

import android.content.Context;

public final class Cache {
    final String name;
    final Context context;

    public Cache(String name, Context context) {
        this.name = name;
        this.context = context;
    }
}
