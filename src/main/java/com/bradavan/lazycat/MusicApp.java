/*
 * Sets up process-wide state when the app starts and exposes it through statics. onCreate runs
 * before any activity, so screens can rely on context, the injection component and the restored
 * token. The activity list is kept current by lifecycle callbacks registered before the first
 * activity is created.
 */
package com.bradavan.lazycat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.WindowManager;

import com.bradavan.lazycat.bean.data.UserLoader;
import com.bradavan.lazycat.widget.GlideImageLoader;
import com.qiyukf.unicorn.api.Unicorn;
import com.tencent.tauth.Tencent;
import com.tendcloud.tenddata.TCAgent;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

import app.di.ApplicationComponent;
import app.di.ParentComponent;
import http.RequestExecutor;
import modules.ApplicationModule;
import theme.ThemeSettings;
import utils.FileUtils;

/**
 * The application: sets up the database, the injection component, the signed-in user's token and
 * the SDKs, and keeps the live activities and the screen size for the screens that read them.
 */
public class MusicApp extends Application {
    /**
     * Keys passed to the SDKs initialised at the end of onCreate.
     */
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    private static final String MI_PUSH_APP_ID = "YOUR_MI_PUSH_APP_ID";
    private static final String MI_PUSH_APP_KEY = "YOUR_MI_PUSH_APP_KEY";
    private static final String QIYU_APP_KEY = "YOUR_QIYU_APP_KEY";

    private static MusicApp instance;
    /**
     * Null until onCreate builds it; SubScribeManageInjector reads it for every injection.
     */
    private static ParentComponent appComponent;

    /**
     * The application context, so holding it statically does not keep any activity alive.
     */
    public static Context context;
    public static Tencent mTencent;
    /**
     * Filled once in onCreate from the default display and not refreshed when the screen rotates.
     */
    public static final Point screenSize = new Point();
    /**
     * Changed only by ActivityTracker on the main thread; callers reading it elsewhere get no
     * locking.
     */
    public static final List<Activity> activities = new ArrayList<>();

    public static MusicApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }

    public static ParentComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        ThemeSettings.load();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(screenSize);
        // Registered before any activity exists, so the list misses none.
        registerActivityLifecycleCallbacks(new ActivityTracker());
        LitePal.initialize(this);
        // Built after LitePal so that anything the module provides from the database finds it
        // ready.
        appComponent = ApplicationComponent.builder().setModule(new ApplicationModule(this)).build();
        // The saved token is restored only for a logged-in user; otherwise RequestExecutor's token
        // stays as it is.
        if (UserLoader.INSTANCE.getLoginStatus()) {
            RequestExecutor.setToken(UserLoader.INSTANCE.getToken());
        }
        TCAgent.init(this);
        MiPushClient.registerPush(this, MI_PUSH_APP_ID, MI_PUSH_APP_KEY);
        Unicorn.init(this, QIYU_APP_KEY, null, new GlideImageLoader(this));
        mTencent = Tencent.createInstance(QQ_APP_ID, this);
    }

    /**
     * True when the audio at this address is already on this device, so its whole length counts as
     * buffered.
     */
    public boolean isCached(String url) {
        // A null address counts as not cached, not as an error.
        return url != null && FileUtils.isLocalFile(url);
    }

    /** Keeps {@link #activities} to the activities that are alive. */
    private static final class ActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activities.add(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
