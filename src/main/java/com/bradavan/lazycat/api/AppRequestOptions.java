package com.bradavan.lazycat.api;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import e2.j_2;

import l2.l_2;

import u2.f_2;

/**
 * <p>描述：AppRequestOptions继承请求参数类，覆盖其方法以返回AppRequestOptions</p>
 */
public final class AppRequestOptions extends f_2 implements Cloneable {

    /**
     * Every override here only narrows the return type, so chained calls keep AppRequestOptions.
     * Each cast throws ClassCastException if the parent returns any other type.
     */
    @Override
    public AppRequestOptions clone() {
        // The copy must keep the AppRequestOptions runtime type for this cast to succeed.
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions a(int value) {
        return (AppRequestOptions) super.a(value);
    }

    @Override
    public AppRequestOptions b(int value) {
        return (AppRequestOptions) super.b(value);
    }

    @Override
    public AppRequestOptions a(j_2 strategy) {
        return (AppRequestOptions) super.a(strategy);
    }

    @Override
    public AppRequestOptions a(Priority priority) {
        return (AppRequestOptions) super.a(priority);
    }

    @Override
    public AppRequestOptions a(Class<?> clazz) {
        return (AppRequestOptions) super.a(clazz);
    }

    @Override
    public AppRequestOptions G() {
        return (AppRequestOptions) super.G();
    }

    /**
     * Unlike the other overrides, this returns this instead of the parent's result. No cast is
     * needed, and the chain stays on this object.
     */
    @Override
    public AppRequestOptions E() {
        super.E();
        return this;
    }

    @Override
    public AppRequestOptions F() {
        return (AppRequestOptions) super.F();
    }

    @Override
    public AppRequestOptions H() {
        return (AppRequestOptions) super.H();
    }

    @Override
    public <Y> AppRequestOptions a(Option<Y> option, Y value) {
        return (AppRequestOptions) super.a(option, value);
    }

    @Override
    public AppRequestOptions a(Key signature) {
        return (AppRequestOptions) super.a(signature);
    }

    @Override
    public AppRequestOptions a(float sizeMultiplier) {
        return (AppRequestOptions) super.a(sizeMultiplier);
    }

    @Override
    public AppRequestOptions a(int width, int height) {
        return (AppRequestOptions) super.a(width, height);
    }

    @Override
    public AppRequestOptions a() {
        return (AppRequestOptions) super.a();
    }

    @Override
    public AppRequestOptions a(boolean flag) {
        return (AppRequestOptions) super.a(flag);
    }

    @Override
    public AppRequestOptions b(boolean flag) {
        return (AppRequestOptions) super.b(flag);
    }

    @Override
    public AppRequestOptions d() {
        return (AppRequestOptions) super.d();
    }

    @Override
    public AppRequestOptions c() {
        return (AppRequestOptions) super.c();
    }

    @Override
    public AppRequestOptions a(Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.a(transformation);
    }

    @Override
    public AppRequestOptions a(l_2 mode) {
        return (AppRequestOptions) super.a(mode);
    }

    @Override
    public AppRequestOptions a(u2.a<?> options) {
        return (AppRequestOptions) super.a(options);
    }

}
