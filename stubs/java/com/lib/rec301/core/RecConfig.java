// Stand-in for the recommendation library's settings (com.lib.rec301): what the app sets.
package com.lib.rec301.core;

public final class RecConfig {
    public static String sn;
    public static String packageName;
}
