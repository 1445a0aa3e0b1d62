/*
 * Bridges a Glide bitmap request to a Unicorn ImageLoaderListener, passing on the loaded bitmap on
 * success and an IOException on failure.
 */
package com.bradavan.lazycat.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.qiyukf.unicorn.api.ImageLoaderListener;

import java.io.IOException;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

public final class LoadListenerTarget extends SimpleTarget<Bitmap> {
    final ImageLoaderListener listener;

    LoadListenerTarget(ImageLoaderListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // With a null listener, both outcomes are silently ignored.
        if (listener != null) {
            listener.onLoadComplete(resource);
        }
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        if (listener != null) {
            // Glide's error drawable is dropped here; the listener only receives an IOException
            // with a fixed message.
            listener.onLoadFailed(new IOException("加载失败"));
        }
    }
}
