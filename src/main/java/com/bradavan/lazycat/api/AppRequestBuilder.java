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

import e2.j_2;

import l2.l_2;

import u2.e_2;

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
        // AppRequestManager.as is the caller shown. It passes itself as requestManager, along with
        // its own glide and context.
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Every override here only narrows the return type to AppRequestBuilder, so chained calls keep
     * it. Each cast throws ClassCastException if the parent returns another builder type.
     */
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        // The clone must keep the AppRequestBuilder runtime type, or this cast fails.
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(u2.a<?> requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.a(requestOptions);
    }

    @Override
    public AppRequestBuilder<TranscodeType> F() {
        return (AppRequestBuilder<TranscodeType>) super.F();
    }

    @Override
    public AppRequestBuilder<TranscodeType> G() {
        return (AppRequestBuilder<TranscodeType>) super.G();
    }

    @Override
    public AppRequestBuilder<TranscodeType> H() {
        return (AppRequestBuilder<TranscodeType>) super.H();
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(float sizeMultiplier) {
        return (AppRequestBuilder<TranscodeType>) super.a(sizeMultiplier);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(int value) {
        return (AppRequestBuilder<TranscodeType>) super.a(value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(int width, int height) {
        return (AppRequestBuilder<TranscodeType>) super.a(width, height);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(j_2 strategy) {
        return (AppRequestBuilder<TranscodeType>) super.a(strategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(Priority priority) {
        return (AppRequestBuilder<TranscodeType>) super.a(priority);
    }

    /**
     * Returns this rather than the parent's result, so the chain stays on this builder whatever
     * the parent returns.
     */
    public AppRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        super.transition(transitionOptions);
        return this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(Key signature) {
        return (AppRequestBuilder<TranscodeType>) super.a(signature);
    }

    @Override
    public <Y> AppRequestBuilder<TranscodeType> a(Option<Y> option, Y value) {
        return (AppRequestBuilder<TranscodeType>) super.a(option, value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(Transformation<Bitmap> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.a(transformation);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(Class<?> clazz) {
        return (AppRequestBuilder<TranscodeType>) super.a(clazz);
    }

    @Override
    public AppRequestBuilder<TranscodeType> b() {
        return (AppRequestBuilder<TranscodeType>) super.b();
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(l_2 mode) {
        return (AppRequestBuilder<TranscodeType>) super.a(mode);
    }

    /**
     * Returns this instead of casting the parent's result, so attaching a listener can never fail
     * on a cast.
     */
    @Override
    public AppRequestBuilder<TranscodeType> a(e_2<TranscodeType> listener) {
        super.a(listener);
        return this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(boolean flag) {
        return (AppRequestBuilder<TranscodeType>) super.a(flag);
    }

    @Override
    public AppRequestBuilder<TranscodeType> b(int value) {
        return (AppRequestBuilder<TranscodeType>) super.b(value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> b(boolean flag) {
        return (AppRequestBuilder<TranscodeType>) super.b(flag);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(Integer resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    /**
     * load(Object) and load(String) return this, while load(Integer) casts the parent's result.
     * Both keep the chain typed as AppRequestBuilder.
     */
    @Override
    public AppRequestBuilder<TranscodeType> load(Object model) {
        super.load(model);
        return this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(String string) {
        super.load(string);
        return this;
    }

}
