// Stand-in for the ad SDK's globals (com.appflood): the application context.
package com.appflood.core;

import android.content.Context;

public final class Globals {
    public static Context appContext;
}
