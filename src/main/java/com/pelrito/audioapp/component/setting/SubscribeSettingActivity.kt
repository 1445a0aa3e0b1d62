/*
 * Shows the auto-subscribe settings screen: a toolbar with up navigation, a divided vertical list
 * backed by AutoSubscribeAdapter, and a state view. onCreate sets the status bar, the layout, the
 * toolbar, the list and then the state view, in that order. It reports resume and pause to
 * analytics.
 */
package com.pelrito.audioapp.component.setting

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.support.v7.widget.aj
import android.view.MenuItem
import com.umeng.analytics.MobclickAgent
import com.pelrito.audioapp.R
import com.pelrito.audioapp.widget.StateView
import vcokey.io.component.util.StatusBarUtils

class SubscribeSettingActivity : AppCompatActivity() {
    /**
     * Views are looked up lazily, so each one must first be read after setContentView.
     */
    private val mViewToolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val mViewState by lazy { findViewById<StateView>(R.id.subscribe_setting_state) }
    private val mRecyclerView by lazy { findViewById<RecyclerView>(R.id.auto_subscribe_list) }
    private val mAdapter by lazy { AutoSubscribeAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarTransparent(this.window)
        StatusBarUtils.setStatusBarLightMode(this.window)
        setContentView(R.layout.activity_subscribe_setting)

        mViewToolbar.title = "自动订阅设置"
        setSupportActionBar(mViewToolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.a(true)
            actionBar.a()
        }

        val layoutManager = LinearLayoutManager(this)
        mRecyclerView.addItemDecoration(aj(this))
        mRecyclerView.layoutManager = layoutManager
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a full
        // re-layout of itself.
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.adapter = mAdapter
        // The state view shows the default record image with the empty-list message.
        mViewState.showImage(R.drawable.img_record_default, getString(R.string.subscribe_setting_empty_msg))
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The MobclickAgent pause and resume calls mirror this lifecycle pair.
     */
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    companion object
}
