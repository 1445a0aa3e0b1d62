// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn): told when UnicornImageLoader.loadImage ends.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface ImageLoaderListener {
    void onLoadComplete(Bitmap bitmap);

    void onLoadFailed(Throwable cause);
}
