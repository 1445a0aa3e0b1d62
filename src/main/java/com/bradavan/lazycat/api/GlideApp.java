/*
 * Static entry points that fetch Glide's request manager for a Context, activity or fragment and
 * cast it to AppRequestManager. Each cast throws ClassCastException unless Glide is set up to
 * create AppRequestManager instances.
 */
package com.bradavan.lazycat.api;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * <p>描述：获取AppRequestManager的入口</p>
 *  使用时：Glide.with -->> GlideApp.with(Fragment/FragmentActivity/Context)<br>
 */
public final class GlideApp {

    public static AppRequestManager with(Context context) {
        return (AppRequestManager) Glide.with(context);
    }

    public static AppRequestManager with(FragmentActivity activity) {
        return (AppRequestManager) Glide.with(activity);
    }

    public static AppRequestManager with(Fragment fragment) {
        return (AppRequestManager) Glide.with(fragment);
    }

}
