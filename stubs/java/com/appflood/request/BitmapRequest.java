// Stand-in for the ad SDK's image request (com.appflood), written here: fetches a URL, decodes
// the reply into a bitmap and reports to its listener.
package com.appflood.request;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.appflood.cache.Cache;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class BitmapRequest {
    private final String url;
    private final Cache cache;
    private final BitmapCache bitmapCache;
    private final boolean useBitmapCache;
    private Bitmap bitmap;
    public RequestListener listener;

    public BitmapRequest(String url, Cache cache, BitmapCache bitmapCache) {
        this(url, cache, bitmapCache, true);
    }

    public BitmapRequest(String url, Cache cache, BitmapCache bitmapCache, boolean useBitmapCache) {
        this.url = url;
        this.cache = cache;
        this.bitmapCache = bitmapCache;
        this.useBitmapCache = useBitmapCache;
    }

    /** Fetches now; the status is the HTTP code, or -1 when no reply came. */
    public void execute() {
        int status = -1;
        try {
            bitmap = useBitmapCache && bitmapCache != null ? bitmapCache.get(url) : null;
            if (bitmap == null) {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                status = connection.getResponseCode();
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                if (useBitmapCache && bitmapCache != null && bitmap != null) {
                    bitmapCache.put(url, bitmap);
                }
            }
        } catch (Exception e) {
            bitmap = null;
        }
        if (listener != null) {
            if (bitmap != null) {
                listener.onComplete(this);
            } else {
                listener.onFailure(status);
            }
        }
    }

    public void executeAsync() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                execute();
            }
        }).start();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
