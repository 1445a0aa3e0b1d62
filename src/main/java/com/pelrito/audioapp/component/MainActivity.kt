/*
 * Hosts a three-tab home screen above a pager, plus a floating player view. The starting tab comes
 * from saved state if there is any, otherwise from the last path segment of the launch intent's
 * data URI. The selected tab name is kept in currentTab so it can be saved. A lazily built
 * MediaBrowserCompat for AudioPlaybackService has a callback that installs a media controller and
 * shows the current item's art on the float view. PlaybackCallback then swaps the play and pause
 * icon and spins the art while playing. On creation, a dialog offers an APK download when
 * VersionManager reports a newer version code.
 */
package com.pelrito.audioapp.component

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.ComponentName
import android.content.DialogInterface
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.pelrito.audio.data.model.UpdateInfo
import com.pelrito.audioapp.R
import com.pelrito.audioapp.component.player.AudioPlaybackService
import com.pelrito.audioapp.component.player.NowPlayingActivity
import com.pelrito.audioapp.component.player.PlaybackUtils
import com.pelrito.audioapp.util.ApkUtils
import com.pelrito.audioapp.util.ToastUtils
import com.pelrito.audioapp.util.VersionManager
import com.pelrito.audioapp.widget.ScrollableViewPager
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.disposables.CompositeDisposable
import kotterknife.bindView
import vcokey.io.component.util.StatusBarUtils

class MainActivity : AppCompatActivity(), TabLayout.OnTabSelectedListener {

    override fun a(tab: TabLayout.Tab) {
        // The same value indexes both the pager and tabNames, so pager pages, tabs and tabNames
        // must stay in the same order.
        mPager.setCurrentItem(tab.a(), false)
        currentTab = tabNames[tab.a()]
    }

    override fun b(tab: TabLayout.Tab) {

    }

    override fun c(tab: TabLayout.Tab) {
    }

    // Falls back to the "store" tab when the name is unknown
    private fun indexOfTab(name: String?): Int {
        // For example, "user" gives 2, while "foo" or null finds -1 and becomes 1.
        return tabNames.indexOfFirst { it == name }.let { if (it == -1) 1 else it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.setupWindow(window)
        StatusBarUtils.setupStatusBar(window)
        setContentView(R.layout.activity_main)

        // A data URI ending in "/bookshelf" opens tab 0. A URI with no data or no path opens tab
        // 1.
        val tab = intent.data?.lastPathSegment?.let { indexOfTab(it) } ?: 1
        // Saved state takes priority over the intent and also restores currentTab, so a recreated
        // activity returns to the last selected tab.
        val index = if (savedInstanceState != null) {
            currentTab = savedInstanceState.getString("current")
            indexOfTab(currentTab)
        } else {
            tab
        }

        // Each tab's selected flag is index == position, and index is always 0, 1 or 2, so exactly
        // one tab starts selected.
        mNavigator.run {
            a(a().a(R.layout.layout_main_navigator_item).b(R.drawable.ic_nav_listener).a("我在听的"), index == 0)
            a(a().a(R.layout.layout_main_navigator_item).b(R.drawable.ic_nav_recommend).a("精选音频"), index == 1)
            a(a().a(R.layout.layout_main_navigator_item).b(R.drawable.ic_nav_personal).a("个人中心"), index == 2)
            a(this@MainActivity)
        }

        mPager.run {
            adapter = MainPagerAdapter(supportFragmentManager, tabNames.toList())
            setCurrentItem(index, false)
            setScrollable(false)
            // With three pages, a limit of 3 keeps every page's fragment alive, whichever page is
            // shown.
            offscreenPageLimit = 3
        }

        VersionManager.initialize(this)
        // The float view stays hidden until the browser callback finds metadata for a current
        // item.
        mFloatView.visibility = View.GONE
        val updateInfo = VersionManager.getUpdateInfo(this@MainActivity)
        // For example, an update versionCode of 12 against an installed 11 shows the dialog, while
        // an equal or lower code shows nothing. Touching outside the dialog does not dismiss it.
        if (updateInfo.versionCode > ApkUtils.getVersionCode(this)) {
            val notice = String.format("%s 版本新特性：\n%s", updateInfo.versionName, updateInfo.description)
            val dialog = AlertDialog.Builder(this)
                    .a("发现新版本")
                    .b(notice)
                    .a("立即下载", UpdateClickListener(updateInfo))
                    .c("取消")
                    .a()
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
    }

    private val mNavigator: TabLayout by bindView(R.id.main_home_navigator)


    private val mPager: ScrollableViewPager by bindView(R.id.main_home_pager)

    private val mFloatView: View by bindView(R.id.main_player_float)

    private val mFloatImage: CircleImageView by bindView(R.id.main_player_float_image)

    private val mFloatStatus: ImageView by bindView(R.id.main_player_float_status)

    private val disposables = CompositeDisposable()


    /**
     * Lazy is required because connectionCallback is declared further down. An eager initializer
     * would run before that field is set and would pass null.
     */
    private val mMediaBrowser: MediaBrowserCompat by lazy {
        MediaBrowserCompat(this,
                ComponentName(this, AudioPlaybackService::class.java),
                connectionCallback)
    }

    /**
     * Positions 0, 1 and 2 match the three tabs added in onCreate and the pager's pages.
     */
    private val tabNames = arrayOf("bookshelf", "store", "user")
    private var currentTab = "store"

    private var floatAnimator: ValueAnimator? = null

    override fun onDestroy() {
        super.onDestroy()
        // Stops the infinitely repeating rotation so it does not keep running after the activity
        // is gone.
        floatAnimator?.cancel()
        disposables.c()
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        outState?.putString("current", currentTab)
    }

    override fun onStart() {
        super.onStart()
        mMediaBrowser.a()
    }

    override fun onStop() {
        super.onStop()
        // getMediaController returns null when the connection callback has not yet set a
        // controller, and the call is skipped then.
        MediaControllerCompat.getMediaController(this)?.b(controllerCallback)
        mMediaBrowser.b()
    }

    private val connectionCallback = BrowserConnectionCallback()

    inner class BrowserConnectionCallback : MediaBrowserCompat.ConnectionCallback() {
        override fun a() {
            super.a()
            val mc = MediaControllerCompat(this@MainActivity, mMediaBrowser.c())
            // Registering the controller on the activity is what lets onStop and the lines below
            // find it through getMediaController.
            MediaControllerCompat.setMediaController(this@MainActivity, mc)
            mc.a(controllerCallback)
            val m = MediaControllerCompat.getMediaController(this@MainActivity)
            val mediaMetadata = m.c()
            if (mediaMetadata != null) {
                mFloatView.visibility = View.VISIBLE
                val art = mediaMetadata.c(MediaMetadataCompat.METADATA_KEY_ALBUM_ART)
                mFloatImage.setImageBitmap(art)
                // Missing "id" or "episode_id" values fall back to 0.
                val mediaId = mediaMetadata.b("id")?.toInt() ?: 0
                val episodeId = mediaMetadata.b("episode_id")?.toInt() ?: 0
                mFloatView.setOnClickListener(FloatClickListener(mediaId, episodeId))
            }
            // Feeds the current state in directly, so the icon and rotation are correct right away
            // instead of waiting for the next state change.
            controllerCallback.onPlaybackStateChanged(m.b())
        }

        // The ids are captured when the connection callback runs, so later clicks open the item
        // that was current at that moment.
        inner class FloatClickListener(private val mediaId: Int, private val episodeId: Int) : View.OnClickListener {
            override fun onClick(p0: View?) {
                NowPlayingActivity.Launcher.start(this@MainActivity, mediaId, episodeId)
            }

        }
    }

    private val controllerCallback = PlaybackCallback()

    inner class PlaybackCallback : MediaControllerCompat.Callback() {
        // Starts false, so a first state that is not playing changes nothing and the layout's own
        // icon stays.
        private var isRotating = false
        private var animator: ValueAnimator? = null
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            super.onPlaybackStateChanged(state)
            state?.run {
                val roting = PlaybackUtils.isPlaying(a())
                // Work is done only when the playing flag flips, and any old animator is cancelled
                // before a new one is made, so repeated identical states never stack animators.
                if (roting != isRotating) {
                    isRotating = roting
                    animator?.cancel()
                    if (isRotating) {
                        mFloatStatus.setImageResource(R.drawable.ic_action_pause)
                        // Rotates from 0 to 360 degrees in 5000 ms at a linear rate and restarts
                        // forever, which is one full turn every 5 seconds. Storing it in
                        // floatAnimator lets onDestroy cancel it.
                        animator = ObjectAnimator.ofFloat(
                                mFloatImage,
                                "rotation",
                                0f, 360f)
                        animator?.interpolator = LinearInterpolator()
                        animator?.duration = 5000
                        animator?.repeatCount = ValueAnimator.INFINITE
                        animator?.repeatMode = ValueAnimator.RESTART
                        animator?.start()
                        floatAnimator = animator
                    } else {
                        mFloatStatus.setImageResource(R.drawable.ic_action_play)
                    }
                }
            }
        }
    }

    inner class UpdateClickListener(val updateInfo: UpdateInfo) : DialogInterface.OnClickListener {

        override fun onClick(p0: DialogInterface?, p1: Int) {
            ToastUtils.showToast(applicationContext, "后台下载中，请在通知栏查看")
            // The file name is app_name and versionName joined by a hyphen. For example, app_name
            // "A" and versionName "2.1" give "A-2.1.apk".
            ApkUtils.downloadApk(this@MainActivity, updateInfo.downloadUrl, "${resources.getString(R.string.app_name)}-${updateInfo.versionName}.apk")
        }
    }
}
