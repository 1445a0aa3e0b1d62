/*
 * Sets up process-wide state when the application starts. MultiDex is installed first. In the
 * app's main process only, the Unicorn SDK and AppConfig are initialized, AppInfo's network values
 * are filled in before AppInfo.setup is called, and a global RxJava error handler is registered.
 * Every process then replaces its resource configuration with a default one whose font scale is 1.
 */
package com.pelrito.audioapp

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Process
import android.support.multidex.MultiDex
import com.qiyukf.unicorn.api.Unicorn
import com.pelrito.audio.data.error.catchError
import com.pelrito.audioapp.component.authorization.LoginActivity
import com.pelrito.audioapp.config.AppConfig
import com.pelrito.audioapp.data.api.AppInfo
import com.pelrito.audioapp.thirdpart.unicorn.ImageLoader
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import java.net.HttpURLConnection

class CommonApp : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex.install has to run here, before onCreate and before any class outside the
        // primary dex is loaded.
        MultiDex.install(base)
    }

    override fun onCreate() {
        super.onCreate()

        com.squareup.a.a_2.a()

        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processes = activityManager.runningAppProcesses
        val mainProcess = packageName
        val pid = Process.myPid()
        // True only when a running process has this pid and is named exactly like the package, so
        // extra processes of the app skip the setup below.
        val isMainProcess = processes.any { it.pid == pid && mainProcess == it.processName }
        val app = this
        // Only the main process sets up the SDKs and the network layer
        if (isMainProcess) {
            Unicorn.init(app, "YOUR_UNICORN_APP_KEY", null, ImageLoader(app))

            AppConfig.initialize(app)

            AppInfo.baseUrl = AppConfig.baseUrl()
            // For example, a user agent value of "X" on a device whose Build.MODEL is "M1" gives
            // "X M1".
            AppInfo.userAgent = AppConfig.userAgent() + " " + Build.MODEL
            AppInfo.appVersion = AppConfig.VERSION_NAME
            AppInfo.appChannel = AppConfig.CHANNEL
            AppInfo.appChannel2 = AppConfig.CHANNEL2
            AppInfo.setup(app)

            val errorHandler = Consumer<Throwable> {
                // Any error whose mapped code is 401 opens LoginActivity, and every error is still
                // printed. NEW_TASK is needed because an application context, not an activity,
                // starts it.
                if (it.catchError().code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    startActivity(Intent(applicationContext, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
                it.printStackTrace()
            }

            // Errors that RxJava cannot deliver to a subscriber are sent to this handler instead
            // of going through RxJava's default handling.
            RxJavaPlugins.setErrorHandler(errorHandler)
        }

        val res = super.getResources()
        val config = res.configuration
        val newConfig = Configuration(config).apply {
            fontScale = 1f
            // setToDefaults runs after the fontScale assignment, so every field is reset and
            // fontScale ends at the default of 1.
            setToDefaults()
        }
        //应用资源获得默认值
        res.updateConfiguration(newConfig, res.displayMetrics)
    }
}
