// Stand-in for the recommendation library's image loader (com.lib.rec301), written here: fetches
// an image off the main thread and sets it on the view on the main thread.
package com.lib.rec301.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public final class ImageLoader {
    /** An empty or failing URL leaves the view as it is. */
    public void loadImage(final ImageView view, final String url) {
        if (url == null || url.length() == 0) {
            return;
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                view.setImageBitmap(bitmap);
                            }
                        });
                    }
                } catch (Exception e) {
                }
            }
        }).start();
    }
}
