/*
 * Holds app-wide configuration in static fields. Fixed relative path segments are assigned in a
 * static block. Endpoint, key and id strings come from native methods in the "cfg" library, which
 * loads when the class initializes. initialize(Context) fills the channel, version, JS bridge, H5
 * host and cache fields, and they stay null or 0 until it runs. prepareStorageDir creates the book
 * and web cache directories on its first call and records the book path that getBookDirectory
 * reads.
 */
package com.pelrito.audioapp.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.d.a.a.b_2;
import com.d.a.a.c_2;
import com.d.a.a.g;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.pelrito.audioapp.R;

import java.io.File;
import java.util.Map;

/**
 * 全局参数初始化类
 */
public class AppConfig {

    static {
        // This runs in a static initializer, so every native method below is linked once the class
        // loads. If the library is missing, class initialization fails with UnsatisfiedLinkError.
        System.loadLibrary("cfg"); //加载库
    }

    /**
     * These relative path segments get their values in the static block below.
     */
    public static String updatePath; //更新
    public static String bookshelfPath; //书架
    public static String recommendPath; //推荐
    public static String debugPath; //调试
    public static String haiCachePath;
    public static String emptyPath; //为空
    public static String payAudioPath;
    public static String helpPath; // 帮助
    public static String feedbackPath; // 反馈

    public static int versionCode; //版本号
    public static String versionName; //版本名称
    public static String channelFlag; //渠道标识
    public static String channelTag; //渠道标签
    /**
     * js scheme.
     */
    public static String jsBridgeScheme; //js 桥接模型、方案
    /**
     * js host.
     */
    public static String jsBridgeHost;
    /**
     * h5 host.
     */
    public static String h5Host;
    /**
     * book directory path
     */
    private static String bookDirPath;
    /**
     * cache directory path
     */
    private static String cacheDirPath;

    static {
        updatePath = "update";
        bookshelfPath = "bookshelf";
        recommendPath = "recommend";
        debugPath = "debug";
        haiCachePath = "hai/cache";
        emptyPath = "";
        bookDirPath = "";
        cacheDirPath = "";
        payAudioPath = "pay/audio_pay";
        helpPath = "main_comic/help";
        feedbackPath = "main/feedback";
    }

    public native static String baseUrl(); // 接口

    public native static String baseH5Url(); // h5连接

    public static String getPayUrl() {
        // This appends the same literal held in payAudioPath directly, with no separator added.
        // The form of the native base URL therefore decides the final URL.
        return baseH5Url() + "pay/audio_pay";
    }

    public native static String baseUrlHost();

    public native static String baseH5UrlHost();

    public native static String qqAppID();

    public native static String wechatAppId();

    public native static String channelWechat();

    public native static String channelAlipay();

    public native static String umengKey();

    public native static String nUA();

    public native static String miPushId();

    public native static String miPushKey();

    public native static String getInfo();

    /**
     * 初始化应用程序
     */
    public static void initialize(Context context) { //上下文
        System.out.println("current : "+getInfo());
        b_2 channelWithExtra = null;
        // The default uses the same "name&tag" form as packaged channels. It applies when there is
        // no APK path, or when c_2.a finds no map.
        String channel = "Official&1";
        String apkPath = g.a(context); //获取安装路径
        if (!TextUtils.isEmpty(apkPath)) { //安装路径不为空
            // The "channel" entry is taken out of the map. The remaining entries are wrapped with
            // it in a b_2, whose field a supplies the channel at 257.
            Map<String, String> channelsMap = c_2.a(new File(apkPath));
            if (channelsMap != null) { //渠道参数
                String ch = channelsMap.get("channel"); //获取渠道
                channelsMap.remove("channel"); //删除渠道键
                channelWithExtra = new b_2(ch, channelsMap);
            }
        }
        if (channelWithExtra != null) {
            channel = channelWithExtra.a; //渠道修改
        }
        // ConfigStore is expected to return two pieces joined by "&". Only the second piece is
        // used.
        String infoEncode = ConfigStore.getChannelInfo(context, channel);
        String[] channelSplit = channel.split("&"); //通过&切开
        String[] infoSplit = infoEncode.split("&");
        String channelFinal;
        // Example: channel "Official&1" with info "abc&7" gives channelFinal "Official",
        // channelFlag "7" and channelTag "1". Any other piece count on either side, such as a
        // channel of "A&B&C", falls back to Official, 1 and 1.
        if (infoSplit.length == 2 && channelSplit.length == 2) { //是否符合基本标准
            channelFinal = channelSplit[0]; //提取渠道名
            channelFlag = infoSplit[1];
            channelTag = channelSplit[1];
        } else {
            channelFlag = "1";
            channelTag = "1";
            channelFinal = "Official";
        }
        /* 友盟初始化 */
        UMConfigure.init(context, umengKey(), channelFinal, 1, null); //上下文、友盟的key、渠道、设备类型、pushSecret
        UMConfigure.setEncryptEnabled(true);
        MobclickAgent.openActivityDurationTrack(false); //关闭默认的页面统计
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL); //普通统计场景
        UMConfigure.setLogEnabled(false); //关闭log调试
        /* 版本信息 */
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            AppConfig.versionName = info.versionName; //版本信息
            AppConfig.versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
            ignored.printStackTrace();
        }
        /* Js连接符 */
        jsBridgeScheme = context.getString(R.string.js_bridge_scheme);
        jsBridgeHost = context.getString(R.string.js_bridge_navigator_host);
        h5Host = baseH5UrlHost();
		/* 获取缓存目录 */
        cacheDirPath = context.getCacheDir().getAbsolutePath();
    }

    /**
     * prepare storage dir
     */
    public static String prepareStorageDir(Context context) { // 上下文
        // bookDirPath starts empty, so only the first call creates the directories and records the
        // path. Every call returns ConfigStore.getStoragePath().
        if ("".equals(bookDirPath)) { //是否已经保存
            File cacheDir = context.getCacheDir(); // 缓存的目录
            File webCache = new File(cacheDir, "web_cache");
            if (!webCache.exists()) {
                // The mkdirs result is ignored here. A failure shows up only later, when the
                // directory is used.
                webCache.mkdirs();
            }
            // The book directory sits at the root of external storage, which needs the
            // WRITE_EXTERNAL_STORAGE permission that the splash screen requests.
            File bookDir = new File(Environment.getExternalStorageDirectory(), "ytxy"); //在根目录下建立一个目录
            if (!bookDir.exists()) {
                bookDir.mkdirs();
            }
            bookDirPath = bookDir.getAbsolutePath();
            // The value returned here is discarded. The method's result comes from the call at
            // 311.
            ConfigStore.getStoragePath();
        }
        return ConfigStore.getStoragePath();
    }

    /**
     * 获取UA配置
     */
    public static String getUserAgent() {
        // Example: if nUA() returns "App/1" and the model is "ModelA", the result is "App/1
        // ModelA".
        return nUA() + " " + Build.MODEL;
    }

    /**
     * Get book directory
     */
    static File getBookDirectory() {
        File dir = new File(bookDirPath);
        if (!dir.exists()) {
            // A failed mkdirs is only logged, and the caller still receives the File.
            if (!dir.mkdirs()) {
                Log.e("APP_CONFIG", "Init book dir failed!");
            }
        }
        return dir;
    }

}
