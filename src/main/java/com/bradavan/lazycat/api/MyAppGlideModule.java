/*
 * Glide configuration hook, found through the @GlideModule annotation, that keeps the default
 * options and then places Glide's disk cache in the app's internal cache directory.
 */
package com.bradavan.lazycat.api;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

/**
 * <p>描述：自定义AppGlideModule</p>
 */
@GlideModule
public class MyAppGlideModule extends AppGlideModule {

    /**
     * 对Glide进行配置
     *
     * @param context
     * @param builder
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context));
    }
}
