package com.bradavan.lazycat.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.qiyukf.unicorn.api.ImageLoaderListener;

import java.io.IOException;

import v2.g_2;

import w2.d_2;

/**
 * Passes a loaded bitmap or a failure on to the Unicorn listener; with a null listener both
 * callbacks do nothing.
 */
public final class LoadListenerTarget extends g_2<Bitmap> {
    final ImageLoaderListener listener;

    LoadListenerTarget(ImageLoaderListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(Bitmap resource, d_2<? super Bitmap> transition) {
        if (listener != null) {
            listener.onLoadComplete(resource);
        }
    }

    @Override
    public void a(Drawable drawable) {
        if (listener != null) {
            listener.onLoadFailed(new IOException("加载失败"));
        }
    }
}
