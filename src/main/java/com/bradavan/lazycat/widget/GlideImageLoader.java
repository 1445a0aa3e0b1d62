/*
 * Adapts Glide to the Unicorn image loader interface. Asynchronous loads fetch a bitmap for the
 * URI and hand the result, or a failure, to the caller's listener through a LoadListenerTarget.
 * Synchronous loads return null.
 */
package com.bradavan.lazycat.widget;

import android.content.Context;
import android.graphics.Bitmap;

import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;
import com.bradavan.lazycat.api.GlideApp;
import com.pelrito.audioapp.R;

import com.bumptech.glide.request.RequestOptions;

public final class GlideImageLoader implements UnicornImageLoader {
    private final Context context;

    public GlideImageLoader(Context context) {
        this.context = context;
    }

    @Override
    public void loadImage(String uri, int width, int height, ImageLoaderListener listener) {
        // The default cover drawable serves as both the placeholder while loading and the image
        // shown on error.
        GlideApp.with(this.context).asBitmap().load(uri)
                .apply(new RequestOptions().error(R.drawable.default_cover).placeholder(R.drawable.default_cover))
                .into(new LoadListenerTarget(listener));
    }

    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        return null;
    }
}
