// Stand-in for the ad SDK's bitmap cache (com.appflood): decoded bitmaps by URL.
package com.appflood.request;

import android.graphics.Bitmap;

import java.util.HashMap;

public final class BitmapCache extends HashMap<String, Bitmap> {
}
