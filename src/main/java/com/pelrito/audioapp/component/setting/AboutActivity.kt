/*
 * Shows a screen with a toolbar and a version line made of the app version name and the channel
 * flag and tag. It reports resume and pause to Umeng analytics.
 */
package com.pelrito.audioapp.component.setting

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.widget.TextView
import com.umeng.analytics.MobclickAgent
import com.pelrito.audioapp.R
import com.pelrito.audioapp.util.ApkUtils
import com.pelrito.audioapp.config.AppConfig
import vcokey.io.component.util.StatusBarUtils

class AboutActivity : AppCompatActivity() {

    /**
     * Looked up on first read, which happens after setContentView in onCreate; lazy keeps that
     * single lookup.
     */
    private val mVersion by lazy { findViewById<TextView>(R.id.about_version) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar is made transparent and put in light mode before the layout is set.
        StatusBarUtils.setStatusBarTransparent(this.window)
        StatusBarUtils.setStatusBarLightMode(this.window)
        setContentView(R.layout.activity_about)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = getString(R.string.about_setting)
        setSupportActionBar(findViewById(R.id.toolbar) as Toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.a(true)
            actionBar.a()
        }
        // The version line joins the version name, a fixed token and the channel values, giving
        // e.g. "name token (flag - tag)".
        mVersion.text = ApkUtils.getVersionName(this) + " 5cdd219 (${AppConfig.channelFlag} - ${AppConfig.channelTag})"
    }

    /**
     * Home (the up arrow) calls onBackPressed, and the item is still passed to super, whose result
     * is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Paired with the onResume call below so that analytics sees each pause after its matching
        // resume.
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    companion object
}
