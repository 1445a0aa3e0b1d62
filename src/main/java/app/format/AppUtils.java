/*
 * Gathers small app-wide helpers: it reads this app's own version name and code from the
 * PackageManager, compares the running platform's SDK level against fixed API thresholds, opens a
 * store page for a given package, and checks for a running task by package name. Each method is
 * static and keeps no state; openInGooglePlay falls back to ToastUtils when the launch fails.
 */
package app.format;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.os.Build;

import java.util.List;

public class AppUtils {
    /**
     * 获取当前app的 versionName
     */
    public static String getVersionName(Context context) {
        // Stays null, and is returned as null, when the package lookup throws
        // NameNotFoundException.
        String ver = null;
        PackageManager pmManager = context.getPackageManager();
        try {
            PackageInfo pinfo = pmManager.getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            ver = pinfo.versionName;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return ver;
    }

    /**
     * 获取当前app的versionCode
     */
    public static int getVersionCode(Context context) {
        // 0 is what callers get if the lookup fails.
        int ver = 0;
        PackageManager pmManager = context.getPackageManager();
        try {
            PackageInfo pinfo = pmManager.getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            ver = pinfo.versionCode;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return ver;
    }

    public static boolean isApi17OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    public static boolean isApi21OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isApi23OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isApi26OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;

    }

    public static void openInGooglePlay(Context context,String packName) {
        // setPackage limits the intent to the com.android.vending app, so without that app
        // startActivity throws and the catch below shows a toast instead.
        final Intent intent = new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packName))
                .setPackage("com.android.vending");

        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showToast(context,"找不到Google Play");
        }
    }
    /**
     * 判断程序是否在执行中
     */
    public static boolean isPackageRunning(Context context, String pkgName) {
        ActivityManager ActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most 100 tasks; an empty list gives false at once.
        List<RunningTaskInfo> list = ActivityManager.getRunningTasks(100);
        if (list.size() <= 0) {
            return false;
        }
        for (RunningTaskInfo info : list) {
            // Compares against the package of each task's base activity, so the first match
            // returns true.
            if (info.baseActivity.getPackageName().equals(pkgName)) {
                return true;
            }
        }
        return false;
    }
}
