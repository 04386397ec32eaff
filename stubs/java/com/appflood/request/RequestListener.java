// Stand-in for the ad SDK's request callback (com.appflood).
package com.appflood.request;

public interface RequestListener {
    void onComplete(BitmapRequest request);

    void onFailure(int statusCode);
}
