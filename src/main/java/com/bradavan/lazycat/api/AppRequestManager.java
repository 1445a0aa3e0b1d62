/*
 * Replaces Glide's request manager so the builders it hands out are AppRequestBuilder instances
 * and the option sets it stores are AppRequestOptions. as() is the factory behind the typed entry
 * points. setRequestOptions converts incoming options before the parent keeps them.
 */
package com.bradavan.lazycat.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import com.bumptech.glide.request.RequestOptions;

/**
 * <p>描述：扩展RequestManager，生成AppRequestBuilder并统一使用AppRequestOptions</p>
 */
public class AppRequestManager extends RequestManager {

    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }


    /**
     * Builds each typed builder with this manager's glide and context. The casts in asBitmap,
     * asDrawable and the load methods below hold only while the parent creates builders through
     * this method.
     */
    @Override
    public<ResourceType> AppRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
            return new AppRequestBuilder<ResourceType>(glide, this, resourceClass, context);
    }

    /**
     * 加载本地资源id
     *
     * @param resourceId 本地资源id
     * @return AppRequestBuilder<Drawable>
     */
    public AppRequestBuilder<Drawable> loadResourceId(Integer resourceId) {
        return (AppRequestBuilder<Drawable>)  super.load(resourceId);
    }

    @Override
    public AppRequestBuilder<Drawable> load(String string) {
        return (AppRequestBuilder<Drawable>) super.load(string);
    }

    /**
     * 不是AppRequestOptions时先转换为AppRequestOptions再设置
     *
     * @param toSet 请求参数
     */
    @Override
    protected void setRequestOptions(RequestOptions toSet) {
        // Example: a plain RequestOptions with a placeholder becomes a new AppRequestOptions
        // carrying the same placeholder, while an AppRequestOptions passes through unchanged.
        RequestOptions newRequestOptions = toSet instanceof AppRequestOptions
                ? toSet : new AppRequestOptions().apply(toSet);
        super.setRequestOptions(newRequestOptions);
    }

    @Override
    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder<Drawable>) super.asDrawable();
    }

}
