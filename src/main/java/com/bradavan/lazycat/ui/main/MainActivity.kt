/*
 * Hosts the app's main screen: a bottom navigation bar with three tabs that swap fragments into
 * one container, plus handlers for back presses, logout and playback events. initViews builds and
 * styles the bar, shows a home fragment first and selects tab 1. setupTabSwitching then maps each
 * later tab choice to one of three fragments kept for reuse. Subscriber methods run on the main
 * thread for logout, play-ready and play-state events. onDestroy saves the current track's
 * progress to local stores, preferences and a remote log before the activity goes away.
 */
package com.bradavan.lazycat.ui.main

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.format.AppLog
import app.format.Debouncer
import app.format.PlayerPrefs
import app.format.ToastUtils
import app.account.AccountHelper
import http.HttpCallback
import http.RequestExecutor
import io.reactivex.disposables.Disposable
import app.remote.RemoteRepository
import com.afollestad.materialdialogs.MaterialDialog
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.xiaomi.mipush.sdk.MiPushClient
import com.bradavan.lazycat.bean.ErrorHttp
import com.bradavan.lazycat.bean.data.AlbumLoader.INSTANCE as AlbumLoader
import com.bradavan.lazycat.bean.data.MusicLoader.INSTANCE as MusicLoader
import com.bradavan.lazycat.bean.data.UserLoader.INSTANCE as UserLoader
import com.bradavan.lazycat.bean.lazy.MusicBean
import com.bradavan.lazycat.event.LogoutRxBusBean
import com.bradavan.lazycat.event.PlayReadyEvent
import com.bradavan.lazycat.event.StatusChangedEvent
import com.bradavan.lazycat.player.MusicServiceClient
import com.bradavan.lazycat.ui.base.BaseActivity
import com.bradavan.lazycat.ui.base.BaseFragment
import com.bradavan.lazycat.ui.base.BasePresenter
import com.bradavan.lazycat.ui.base.PageView
import com.bradavan.lazycat.ui.main.fragment.home.HomeFragment
import com.bradavan.lazycat.ui.main.fragment.listen.ListenFragment
import com.bradavan.lazycat.ui.main.fragment.me.MeFragment
import com.pelrito.audioapp.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity<BasePresenter<PageView>>() {

    /**
     * Shared only by playReadyEvent, which drops the event whenever isDebounced() returns true.
     */
    private val clickThrottle = Debouncer()

    override fun getLayoutId(): Int {
        return R.layout.lcat_activity_main_
    }

    override fun initListener() {
    }

    private fun onInitComplete() {
    }

    /**
     * The three fragments are created once and reused on every later selection, so switching back
     * to a tab shows the same instance again.
     */
    override fun setupTabSwitching() {
        val homeFragment = HomeFragment.newInstance()
        val listenFragment = ListenFragment()
        val meFragment = MeFragment.newInstance()

        findViewById<BottomNavigationBar>(R.id.bottom_navigation_bar)
            .setTabSelectedListener(object : BottomNavigationBar.OnTabSelectedListener {

                override fun onTabUnselected(i: Int) {}
                override fun onTabReselected(i: Int) {}

                override fun onTabSelected(position: Int) {
                    val fragment: BaseFragment<*>? = when (position) {
                        // Positions follow the order of addItem calls in initViews: 0 is listen, 1
                        // is home, 2 is me; any other position gives null and no transaction.
                        0 -> listenFragment;1 -> homeFragment;2 -> meFragment;else -> null
                    }
                    fragment?.let {
                        // replace removes whatever fragment is in the container, so only one tab's
                        // fragment is attached at a time.
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.fragment_container, it)
                            .commit()
                    }
                }
            })
    }

    // 通过反射调整底部导航栏各标签的尺寸与间距
    private fun customizeBottomBar(
        bar: BottomNavigationBar,
        gap: Int,
        iconSize: Int,
        textSize: Int
    ) {
        // Scans the bar's own declared fields for one named mTabContainer; if none exists the loop
        // finishes and nothing is restyled.
        for (field in bar.javaClass.declaredFields) {
            field.isAccessible = true
            if (field.name == "mTabContainer") {
                try {
                    // Only IllegalAccessException is caught here, so a failed cast or a missing
                    // view id in a tab would throw out of this method.
                    val container = field.get(bar) as LinearLayout
                    for (i in 0 until container.childCount) {
                        val tab = container.getChildAt(i)
                        // 容器高度与内边距
                        (tab.findViewById<View>(R.id.fixed_bottom_navigation_container) as FrameLayout)
                            .apply {
                                // Every tab gets the same fixed height of 56dp, whatever the
                                // height the library had set.
                                layoutParams = FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT,
                                    dpToPx(56f)
                                )
                                setPadding(dpToPx(12f), dpToPx(0f), dpToPx(12f), dpToPx(0f))
                            }
                        // 文字
                        (tab.findViewById<View>(R.id.fixed_bottom_navigation_title) as TextView).apply {
                            setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
                            includeFontPadding = false
                            // Bottom padding is 20 - textSize - gap/2 with integer division; with
                            // textSize 12 and gap 5 that is 20 - 12 - 2 = 6dp.
                            setPadding(0, 0, 0, dpToPx((20 - textSize - gap / 2).toFloat()))
                        }
                        // 图标
                        (tab.findViewById<View>(R.id.fixed_bottom_navigation_icon) as ImageView).apply {
                            layoutParams = FrameLayout.LayoutParams(
                                dpToPx(iconSize.toFloat()),
                                dpToPx(iconSize.toFloat())
                            ).apply {
                                // Half the gap goes under the icon; gap 5 gives 2dp, and with
                                // iconSize 26 the icon is a 26dp square anchored bottom-centre.
                                setMargins(0, 0, 0, dpToPx((gap / 2).toFloat()))
                                gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                            }
                        }
                    }
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun dpToPx(dp: Float): Int {
        // Adds 0.5 before truncating so the result rounds to nearest; 5dp at density 1.5 is 7.5 +
        // 0.5 = 8px.
        return (dp * application.resources.displayMetrics.density + 0.5f).toInt()
    }

    override fun initViews() {
        MiPushClient.subscribe(
            this,
            "recommend",
            null
        )
        findViewById<BottomNavigationBar>(R.id.bottom_navigation_bar).setMode(1)
            .setBackgroundStyle(1)
        findViewById<BottomNavigationBar>(R.id.bottom_navigation_bar)
            .setActiveColor(R.color.colorPrimary)
            .setInActiveColor("#8D8D8D")

        // The first screen uses a fresh HomeFragment, not the instance made in setupTabSwitching,
        // matching setFirstSelectedPosition(1) below.
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragment_container,
                HomeFragment.newInstance()
            )
            .commit()

        // The order of these three items defines the positions 0, 1 and 2 used by onTabSelected
        // and onNewIntent.
        findViewById<BottomNavigationBar>(R.id.bottom_navigation_bar)
            .addItem(
                BottomNavigationItem(R.drawable.ic_main_listen_z, "我听")
                    .apply { setInactiveIconResource(R.drawable.ic_main_listen) }
            )
            .addItem(
                BottomNavigationItem(R.drawable.ic_main_home_z, "首页")
                    .apply { setInactiveIconResource(R.drawable.ic_main_home) }
            )
            .addItem(
                BottomNavigationItem(R.drawable.ic_main_me_z, "我的")
                    .apply { setInactiveIconResource(R.drawable.ic_main_me) }
            )
            .setFirstSelectedPosition(1)
            .initialise()
        // Called after initialise(), once the items added above have been turned into tabs; the
        // values are gap 5, icon 26 and text 12.
        customizeBottomBar(
            findViewById<BottomNavigationBar>(R.id.bottom_navigation_bar),
            5, 26, 12
        )
        onInitComplete()
    }

    /**
     * Starts at 0, so the first back press always falls past the 2000ms window and shows the
     * prompt.
     */
    private var lastBackPressTime: Long = 0

    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // A second press 1500ms after the prompt gives 1500, not over 2000, so the activity
        // finishes; at 2500ms the prompt shows again and the time is reset.
        if (currentTime - lastBackPressTime > 2000) {
            ToastUtils.showToast(this, "再按一次退出懒猫听书")
            lastBackPressTime = currentTime
        } else {
            finish()
        }
    }

    /**
     * Progress is saved before super.onDestroy(); nothing is saved when no track is current.
     */
    override fun onDestroy() {
        AppLog.logError("Main杀死")
        val current = MusicServiceClient.getCurrentMusic()
        current?.apply {
            // The playback position is read again for each save and each log, not once.
            MusicLoader.saveReadProgress(this.albumId, this.chapte_id, MusicServiceClient.getPosition().toLong())
            // title!! throws if the current track has no title, which stops the remaining saves
            // and the remote request.
            AlbumLoader.saveReadLastChapterProgress(
                this.albumId, this.chapte_id, this.title!!,
                MusicServiceClient.getPosition().toLong(), this.index
            )
            PlayerPrefs.setAlbumId(this.albumId.toString())
            PlayerPrefs.setAlbumName(MusicServiceClient.getTitle())
            PlayerPrefs.setChapterId(this.chapte_id)

            AppLog.logError("Main杀死---save 保存歌曲序号id=${this.title} 歌曲进度= ${MusicServiceClient.getPosition().toLong()}")
            // The request is sent without waiting; SaveProgressCallback ignores the result, so a
            // failed upload is not retried.
            RequestExecutor.execute(
                RemoteRepository.ApiClient.saveReadLog(
                    this.albumId,
                    this.chapte_id,
                    this.index.toLong(),
                    MusicServiceClient.getPosition().toLong()
                ),
                SaveProgressCallback()
            )
        }
        super.onDestroy()
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // outLogin is set by ouLogin when this activity was not on top at logout time.
        if (intent.getBooleanExtra("outLogin", false)) {
            showLogoutDialog()
        }
        // The tab index defaults to 1. Only the values 0, 1 and 2 are passed to the bar; any other
        // value is ignored.
        val tabIndex = intent.getIntExtra("index", 1)
        if (tabIndex == 0 || tabIndex == 1 || tabIndex == 2) {
            findViewById<BottomNavigationBar>(R.id.bottom_navigation_bar).selectTab(tabIndex)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Takes the top activity of the first running task and compares its class name; this relies on
     * getRunningTasks returning at least one entry.
     */
    private fun isTopActivity(): Boolean {
        val mActivityManager =
            getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningTaskInfo = mActivityManager.getRunningTasks(1)
        val cn = runningTaskInfo[0].topActivity

        return cn.className == MainActivity::class.java.name
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun ouLogin(event: LogoutRxBusBean) {
        // Ignored when the user is not logged in, so a repeated logout event after logout shows no
        // second dialog.
        if (!UserLoader.getLoginStatus()) {
            return
        }
        // When on top the dialog is shown at once; otherwise the activity is started again with
        // outLogin so onNewIntent shows it.
        if (isTopActivity()) {
            AppLog.logMessage("在栈顶")
            showLogoutDialog()
        } else {
            AppLog.logMessage("不在栈顶")
            val i = Intent(this, MainActivity::class.java)
            i.putExtra("outLogin", true)
            startActivity(i)
        }
    }

    private fun showLogoutDialog() {
        AppLog.logMessage("showLogoutDialog")
        // The account is logged out before the dialog appears, whatever the user then does.
        AccountHelper.logout()
        // The first positiveButton call sets the button text; the second attaches
        // NoOpDialogCallback as its click action.
        MaterialDialog(this)
            .title(null, getString(R.string.dialog_title_login_expired))
            .message(null, getString(R.string.dialog_text_login_expired), null)
            .positiveButton(R.string.sure, null, null)
            .positiveButton(null, null, NoOpDialogCallback)
            .show()
    }


    /**
     * A click action that does nothing, passed to the dialog's positive button.
     */
    object NoOpDialogCallback : (MaterialDialog) -> Unit {
        override fun invoke(dialog: MaterialDialog) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun playReadyEvent(event: PlayReadyEvent) {
        // Skipped entirely while the debouncer reports a recent call.
        if (clickThrottle.isDebounced()) return
        val currentMusic = MusicServiceClient.getCurrentMusic()
        if (currentMusic?.read_duration != null) {
            val read_duration = currentMusic.read_duration
            val duration = currentMusic.duration

            val scaledDuration = duration / 10
            // Seeks only when read_duration is positive and read_duration/10000 differs from
            // duration/10: 125000 gives 12 against 300/10 = 30, so it seeks; 305000 gives 30 and
            // does not.
            if ((read_duration != null) && (read_duration > 0) && (read_duration / 10000 != scaledDuration)) {
                val current = MusicServiceClient.getCurrentMusic()
                // The current track is fetched again and its chapter id compared with the first
                // one before seeking.
                if ((current != null) && (currentMusic.chapte_id == current.chapte_id)) {
                    MusicServiceClient.seekTo(currentMusic.read_duration!!.toInt())
                }
            }
        }

    }


    /**
     * Nothing is recorded when no track is loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updatePlayStatus(event: StatusChangedEvent) {
        AppLog.logMessage("Main" + MusicServiceClient.isReady())
        if (MusicServiceClient.getCurrentMusic() != null) {
            // Starting playback stores the start time; any other state calls updatePlayTime.
            if (event.isPlaying) {
                PlayerPrefs.setStartTime(System.currentTimeMillis())
            } else {
                PlayerPrefs.updatePlayTime()
            }
        }
    }


    /**
     * Passed to the progress upload in onDestroy; success, error and subscription are all ignored.
     */
    class SaveProgressCallback : HttpCallback<Boolean?> {
        override fun onSuccess(retVal: Boolean?) {
        }

        override fun onSubscribe(disposable: Disposable) {}
        override fun onError(exception: ErrorHttp<*>) {
        }
    }


}
