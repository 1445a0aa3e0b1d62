/*
 * Wraps Glide's request builder so each chained option call returns AppRequestBuilder instead of
 * the parent type, and callers can keep chaining without casts. Each override passes its arguments
 * to the matching RequestBuilder method and casts the result back; transition instead returns this
 * after the parent call. AppRequestManager.as creates instances through the package-private
 * constructor. The load overloads then record the model to fetch. Options set on one builder stay
 * in that builder, so clone() is how a shared starting point is branched into separate requests.
 */
package com.bradavan.lazycat.api;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.request.RequestListener;

/**
 * <p>描述：AppRequestBuilder继承RequestBuilder<T>，覆盖其方法以返回AppRequestBuilder</p>
 */
public class AppRequestBuilder<TranscodeType>  extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * 构造方法定义为包级访问权限，这样外部创建RequestBuilder就只能通过RequestManager类进行创建。<br>
     *
     * @param glide Glide
     * @param requestManager 请求管理类
     * @param transcodeClass 加载结果的类型
     * @param context Context
     */
    AppRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass,
                      Context context) {
        // Passes all four arguments straight to RequestBuilder; this subclass keeps no state of
        // its own beyond what the parent holds.
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * The cast holds because cloning yields an object of the same runtime class, so the copy can
     * be chained as an AppRequestBuilder too.
     */
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * Folds the options in requestOptions into this builder and keeps the chain type, so options
     * prepared once, for example as AppRequestOptions, can be reused across builders.
     */
    @Override
    public AppRequestBuilder<TranscodeType> apply(com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    @Override
    public AppRequestBuilder<TranscodeType> fitCenter() {
        return (AppRequestBuilder<TranscodeType>) super.fitCenter();
    }

    @Override
    public AppRequestBuilder<TranscodeType> centerInside() {
        return (AppRequestBuilder<TranscodeType>) super.centerInside();
    }

    @Override
    public AppRequestBuilder<TranscodeType> dontTransform() {
        return (AppRequestBuilder<TranscodeType>) super.dontTransform();
    }

    /**
     * Scales the target size before decoding; for example, 0.5 on a 200x100 target loads at
     * 100x50.
     */
    @Override
    public AppRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        return (AppRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * value is a drawable resource id shown in the target while the load is in progress.
     */
    @Override
    public AppRequestBuilder<TranscodeType> placeholder(int value) {
        return (AppRequestBuilder<TranscodeType>) super.placeholder(value);
    }

    /**
     * Fixes the decode size in pixels instead of using the measured size of the target view.
     */
    @Override
    public AppRequestBuilder<TranscodeType> override(int width, int height) {
        return (AppRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public AppRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> priority(Priority priority) {
        return (AppRequestBuilder<TranscodeType>) super.priority(priority);
    }

    public AppRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        super.transition(transitionOptions);
        return this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> signature(Key signature) {
        return (AppRequestBuilder<TranscodeType>) super.signature(signature);
    }

    @Override
    public <Y> AppRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        return (AppRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @Override
    public AppRequestBuilder<TranscodeType> decode(Class<?> clazz) {
        return (AppRequestBuilder<TranscodeType>) super.decode(clazz);
    }

    @Override
    public AppRequestBuilder<TranscodeType> centerCrop() {
        return (AppRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @Override
    public AppRequestBuilder<TranscodeType> downsample(DownsampleStrategy mode) {
        return (AppRequestBuilder<TranscodeType>) super.downsample(mode);
    }

    /**
     * Casts the parent's result like the other overrides, so the builder carrying the listener is
     * the one returned.
     */
    @Override
    public AppRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        return (AppRequestBuilder<TranscodeType>) super.listener(listener);
    }

    /**
     * With true, the loaded resource skips the memory cache; the disk cache is still used.
     */
    @Override
    public AppRequestBuilder<TranscodeType> skipMemoryCache(boolean flag) {
        return (AppRequestBuilder<TranscodeType>) super.skipMemoryCache(flag);
    }

    /**
     * Resource id of the drawable shown when the load fails.
     */
    @Override
    public AppRequestBuilder<TranscodeType> error(int value) {
        return (AppRequestBuilder<TranscodeType>) super.error(value);
    }

    /**
     * With true, a resource missing from the caches makes the load fail instead of being fetched
     * from its source.
     */
    @Override
    public AppRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        return (AppRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(flag);
    }

    /**
     * The model is a resource id. The cast relies on the parent returning an object of this class,
     * as with the option overrides.
     */
    @Override
    public AppRequestBuilder<TranscodeType> load(Integer resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    /**
     * load(Object) and load(String) cast the parent's result, as load(Integer) does.
     * This keeps the chain typed as AppRequestBuilder.
     */
    @Override
    public AppRequestBuilder<TranscodeType> load(Object model) {
        return (AppRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(String string) {
        return (AppRequestBuilder<TranscodeType>) super.load(string);
    }

}
