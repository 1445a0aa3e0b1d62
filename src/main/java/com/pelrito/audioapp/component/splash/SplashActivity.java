/*
 * Splash screen that gates startup on permission to write external storage. Each onStart checks
 * the permission. If it is held, a LaunchRunnable is posted after 1500 ms. Otherwise, on API 23
 * and up, it shows a rationale dialog or requests the permission directly.
 * onRequestPermissionsResult then posts the launch after 300 ms or shows a second dialog.
 * Immersive full-screen flags are set in onCreate and set again on every focus change, so they
 * return after the window regains focus, for example when a dialog closes.
 */
package com.pelrito.audioapp.component.splash;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.pelrito.audioapp.R;

import vcokey.io.component.utils.StatusBarUtils;
import vcokey.io.component.utils.WindowUtils;

/**
 * 启动页面
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * The empty body swallows the back key, so the user cannot leave the splash screen that way.
     */
    @Override
    public void onBackPressed() {
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setup(getWindow());
        WindowUtils.setup(getWindow());
        setContentView(R.layout.splash_act);
        // The flag set includes SYSTEM_UI_FLAG_IMMERSIVE_STICKY, which exists only from API 19
        // (KITKAT). Older devices keep the default system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    //隐藏虚拟按键
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            //全屏
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            //保持布局稳定
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            //布局位于虚拟按键之上
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            //布局位于状态栏下方
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }

    @Override protected void onPause() {
        super.onPause();
        // Pairs with MobclickAgent.onResume in onResume so Umeng can measure this screen's session
        // time.
        MobclickAgent.onPause(this);
    }

    /**
     * onRequestPermissionsResult
     * @param requestCode requestCode
     * @param permissions 权限
     * @param grantResults 结果
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first entry is checked, because the request in onStart asks for a single
        // permission. An empty result array counts as a denial and leads to the dialog. Android
        // returns an empty array when the request is interrupted.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // This delay is shorter than the 1500 ms used in onStart when the permission was
            // already held.
            launchAfterDelay(300);
        } else {
            // On denial, a dialog is shown whose button and cancel handling are given to
            // PermissionGrantListener and PermissionDenyListener, both holding this activity.
            new AlertDialog.Builder(this)
                    .b("\u6211\u4eec\u4f7f\u7528\u5b58\u50a8\u6743\u9650\u662f\u4e3a\u4e86\u4fdd\u5b58\u4e0b\u8f7d\u7684\u4e66\u7c4d\uff0c\u4e0d\u4f1a\u4f7f\u7528\u5176\u4ed6\u4e2a\u4eba\u6570\u636e\uff0c\u8bf7\u653e\u5fc3\u6388\u6743\u3002")
                    .a("\u6743\u9650\u63d0\u793a")
                    .a("\u5f00\u542f\u6743\u9650", new PermissionGrantListener(this))
                    .a(new PermissionDenyListener(this))
                    .a().show();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * onStart runs every time the activity becomes visible again, for example after returning from
     * system settings. The permission check and launch scheduling therefore repeat each time.
     */
    @Override protected void onStart() {
        super.onStart();
        int permission = android.support.v4.content.d_2.a(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            launchAfterDelay(1500);
        } else {
            // Runtime permission requests and rationale checks exist only from API 23 (M), so this
            // branch does nothing on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // This is true when the user has denied the permission before without choosing not
                // to be asked again. In that case a dialog wired to StorageRationaleListener is
                // shown instead of requesting at once.
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    new AlertDialog.Builder(this)
                            .b("\u6211\u4eec\u4f7f\u7528\u5b58\u50a8\u6743\u9650\u662f\u4e3a\u4e86\u4fdd\u5b58\u4e0b\u8f7d\u7684\u4e66\u7c4d\uff0c\u4e0d\u4f1a\u4f7f\u7528\u5176\u4ed6\u4e2a\u4eba\u6570\u636e\uff0c\u62d2\u7edd\u8be5\u6743\u9650\u4f1a\u4f7f\u5f97\u5e94\u7528\u65e0\u6cd5\u8fd0\u884c\uff0c\u8bf7\u5728\u5728\u6743\u9650\u8bbe\u7f6e\u4e2d\u5f00\u542f\u3002")
                            .a("\u6743\u9650\u63d0\u793a")
                            .a("\u5f00\u542f\u6743\u9650", new StorageRationaleListener(this))
                            .a(new StorageRationaleCancelListener(this))
                            .a().show();
                } else {
                    // Request code 1 is not checked in onRequestPermissionsResult, which treats
                    // any result as the answer to this request.
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
        }
    }

    @Override public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // These are the same flags as in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    //隐藏虚拟按键
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            //全屏
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            //保持布局稳定
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            //布局位于虚拟按键之上
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            //布局位于状态栏下方
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * launch
     * @param millis millis
     */
    private void launchAfterDelay(int millis) {
        // The runnable is queued on the decor view's message queue. Both the 1500 ms path and the
        // 300 ms path end here.
        getWindow().getDecorView().postDelayed(new LaunchRunnable(this), millis);
    }
}
