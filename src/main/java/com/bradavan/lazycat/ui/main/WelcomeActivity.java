/*
 * Splash screen that asks for storage and phone-state permissions on API 23 and later, then opens
 * Main2Activity after a delay. Main2Activity receives the launching intent's action. The first
 * launch waits 3000 ms and later launches wait 1000 ms, tracked by the "first_coming" preference.
 * If permission is denied, a snackbar without a timeout offers the app settings page. onRestart
 * repeats the check, so returning from settings tries again. initListeners also starts the legacy
 * database migration.
 */
package com.bradavan.lazycat.ui.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.format.AppLog;
import app.format.AppUtils;
import app.format.DatabaseMigrator;
import app.format.PlayerPrefs;

import com.google.android.material.snackbar.Snackbar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.bradavan.lazycat.ui.base.BaseActivity;
import com.pelrito.audioapp.R;

public class WelcomeActivity extends BaseActivity {
    private final String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };
    /**
     * 父布局
     */
    ConstraintLayout container;

    RxPermissions rxPermissions;

    @SuppressWarnings("ResultOfMethodCallIgnored")
    @SuppressLint("CheckResult")
    private void requestPermissions() {
        // With several permissions, request emits one boolean that is true only if every one was
        // granted.
        rxPermissions.request(permissions)
                .subscribe(isBestow -> {
                    if (isBestow) {
                        //Granted all permissions, it's time to welcome user.
                        routeAfterPermission();
                    } else {
                        //Denied permission, need to go to the settings
                        Snackbar snackbar = Snackbar.make(container, getResources().getString(R.string.permission_hint), Snackbar.LENGTH_INDEFINITE);
                        snackbar.setAction(getResources().getString(R.string.sure), view -> openAppSettings());
                        snackbar.show();
                    }
                });
    }

    private void openMainDelayed() {
        handler.postDelayed(this::openMain, 3000);
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        // Checks that some activity can handle the settings intent before starting it, so a device
        // without that screen does not crash.
        if (intent.resolveActivity(getPackageManager()) != null) {
            this.startActivity(intent);
        }
    }

    private void routeAfterPermission() {
        // Defaults to true, so a fresh install takes the 3000 ms path once; writing false right
        // after makes every later launch use 1000 ms.
        boolean firstComing = PlayerPrefs.getBoolean2("first_coming", true);
        if (firstComing) {
            openMainDelayed();
            PlayerPrefs.putBoolean2("first_coming", false);
        } else {
            handler.postDelayed(this::openMain, 1000);
        }
    }

    private void openMain() {
        Intent intent = new Intent(this, Main2Activity.class);
        AppLog.logMessage("欢迎界面跳转到主界面:" + this.getIntent().getAction());
        // Copies the incoming action so the main screen can react to how the app was opened.
        intent.setAction(this.getIntent().getAction());
        startActivity(intent);
        // Zero animations make the switch instant; finish removes the splash from the back stack
        // so back does not return here.
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initListeners() {
        rxPermissions = new RxPermissions(this);

        if (AppUtils.isApi23OrLater()) {
            requestPermissions();
        } else {
            routeAfterPermission();
        }

        // Called right after the asynchronous permission request starts, so it runs whether or not
        // permission is later granted.
        DatabaseMigrator.migrateLegacyDatabase();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Coming back from the settings screen restarts this activity, so permissions are checked
        // again.
        if (AppUtils.isApi23OrLater()) {
            requestPermissions();
        } else {
            routeAfterPermission();
        }
    }
}
