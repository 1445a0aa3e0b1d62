/*
 * Hosts the app's three main pages in a pager that cannot be swiped, driven by a three-tab bottom
 * bar that starts on the middle tab. initViews builds the bar and pager, and initListeners then
 * ties each tab selection to the page shown. changeStyle uses reflection to reach inside the bar
 * and resize its tabs. EventBus handlers on the main thread react to logout, play-ready and
 * play-state events, and onNewIntent lets other screens ask for a logout dialog or a tab. On
 * destroy, the current track's listening position is saved locally, in PlayerPrefs and to the
 * server.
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

import com.afollestad.materialdialogs.MaterialDialog
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.xiaomi.mipush.sdk.MiPushClient
import com.bradavan.lazycat.bean.ErrorHttp
import com.bradavan.lazycat.bean.data.AlbumLoader.INSTANCE as AlbumLoader
import com.bradavan.lazycat.bean.data.MusicLoader.INSTANCE as MusicLoader
import com.bradavan.lazycat.bean.data.UserLoader.INSTANCE as UserLoader
import com.bradavan.lazycat.event.LogoutRxBusBean
import com.bradavan.lazycat.event.PlayReadyEvent
import com.bradavan.lazycat.event.StatusChangedEvent
import com.bradavan.lazycat.player.MusicServiceClient
import com.bradavan.lazycat.ui.base.BaseActivity
import com.bradavan.lazycat.ui.base.BasePresenter
import com.bradavan.lazycat.ui.base.PageView
import com.pelrito.audioapp.R

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.lcat_activity_main_.*

import http.HttpCallback
import http.RequestExecutor

import app.remote.RemoteRepository

import app.account.AccountHelper

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class Main2Activity:BaseActivity<BasePresenter<PageView>>() {
    /**
     * Page keys handed to MainPagerAdapter; their order must match the three bottom-bar items,
     * because a tab position is used directly as the page index.
     */
    private val tabNames = arrayOf("bookshelf", "store", "user")

    override fun getLayoutId(): Int = R.layout.lcat_activity_main_

    override fun initPresenter() {
    }

    override fun initViews() {
        MiPushClient.subscribe(this, "recommend",null)
       // Mode and background style are set before any item is added, because they only take effect
       // once initialise() builds the bar.
       bottom_navigation_bar.setMode(1).setBackgroundStyle(1)
        bottom_navigation_bar!!.setActiveColor(R.color.colorPrimary).setInActiveColor("#8D8D8D")
        bottom_navigation_bar.addItem(BottomNavigationItem(R.drawable.ic_main_listen_z, "我听").apply { setInactiveIconResource(R.drawable.ic_main_listen) })
                .addItem(BottomNavigationItem(R.drawable.ic_main_home_z, "首页").apply { setInactiveIconResource(R.drawable.ic_main_home) })
                .addItem(BottomNavigationItem(R.drawable.ic_main_me_z, "我的").apply { setInactiveIconResource(R.drawable.ic_main_me) })
                .setFirstSelectedPosition(1).initialise()
        //更改样式，改变字体和图标大小
        changeStyle(bottom_navigation_bar,5,26,12)
        // 添加fragment
        mPager!!.adapter = MainPagerAdapter(supportFragmentManager,tabNames.toList())
        // 设置默认页面为首页
        mPager!!.setCurrentItem(1,false)
        //禁止ViewPager滑动
        mPager.setScrollable(false)
        // With three pages and the middle one current, a limit of 2 keeps all three pages alive,
        // so switching tabs never rebuilds a page.
        mPager.offscreenPageLimit = 2
    }

    override fun initListeners() {
        // Tabs are the only way to change pages, since swiping is disabled in initViews.
        bottom_navigation_bar.setTabSelectedListener(object : BottomNavigationBar.OnTabSelectedListener{
            override fun onTabUnselected(position: Int) {
            }

            override fun onTabReselected(position: Int) {
            }

            override fun onTabSelected(position: Int) {
                // set correct page when user select
               (mPager!!.adapter as MainPagerAdapter).getItem(position)
                // Passing false switches the page without the slide animation.
                mPager!!.setCurrentItem(position, false)
            }

        })
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; for example, 5dp at density 1.5
     * gives 7.5 + 0.5 = 8.0, so 8 px.
     */
    fun dpToPx(dp: Float): Int {
        val scale = application.resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    /**
     * 更改页签样式，图标和字体的大小
     */
    private fun changeStyle(bottomView: BottomNavigationBar, spacingDp: Int, iconSize: Int, titleSize: Int) {
        // The tab container is a private field of BottomNavigationBar, so it is found by name
        // among the declared fields. If no field has that name, the bar is left as it is.
        val cls = bottomView.javaClass
        val fields = cls.declaredFields
        for (field in fields) {
            field.isAccessible = true
            if (field.name == "mTabContainer") {
                try {
                    val obj = field.get(bottomView)
                    val layout = obj as LinearLayout
                    val count = layout.childCount
                    // Each child of the container is one tab view, and the same sizes are applied
                    // to every tab.
                    for (i in 0 until count) {
                        val view = layout.getChildAt(i)
                        /**  重设BottomNavigationItemView的LayoutParams  */
                        val flp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, dpToPx(56f))
                        val fixed_bottom_navigation_container = view.findViewById<View>(R.id.fixed_bottom_navigation_container) as FrameLayout
                        fixed_bottom_navigation_container.layoutParams = flp
                        //同时重新设置padding
                        val fixedPadding = dpToPx(12f)
                        fixed_bottom_navigation_container.setPadding(fixedPadding, 0, fixedPadding, 0)
                        // 文字底部的padding
                        val p = 20 - titleSize - spacingDp / 2
                        val tv = view.findViewById<View>(R.id.fixed_bottom_navigation_title) as TextView
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleSize.toFloat())
                        tv.includeFontPadding = false
                        tv.setPadding(0, 0, 0, dpToPx(p.toFloat()))
                        val iv = view.findViewById<View>(R.id.fixed_bottom_navigation_icon) as ImageView
                        val lp = FrameLayout.LayoutParams(dpToPx(iconSize.toFloat()), dpToPx(iconSize.toFloat()))
                        lp.setMargins(0, 0, 0, spacingDp / 2)
                        // The icon sits at the bottom centre of the tab, so its bottom margin
                        // keeps it just above the title.
                        lp.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                        iv.layoutParams = lp
                        /**  以上重设BottomNavigationItemView的LayoutParams  */
                    }
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * Starts at 0, so the first back press always falls into the toast branch.
     */
    private var lastBackPressedTime: Long = 0
    override fun onBackPressed() {
        val now = System.currentTimeMillis()
        // A second press within 2000 ms finishes the activity. For example, presses at 10,000 and
        // 11,500 ms exit, while presses at 10,000 and 12,500 ms only show the toast again.
        if (now - lastBackPressedTime > 2000) {
            ToastUtils.showToast(this, "再按一次退出懒猫听书")
            lastBackPressedTime = now
            return
        }
        finish()
    }

    /**
     * Progress is saved before super.onDestroy(), while the playback client still reports the
     * current track and its position.
     */
    override fun onDestroy() {
        AppLog.logError("Main杀死")
        //当前正在播放的音乐
        val music = MusicServiceClient.getCurrentMusic()
        if (music != null) {
            //保存时长(已听时长)
            MusicLoader.saveReadProgress(music.albumId, music.chapte_id, MusicServiceClient.getPosition().toLong())
            AlbumLoader.saveReadLastChapterProgress(music.albumId, music.chapte_id, music.title!!, MusicServiceClient.getPosition().toLong(), music.index)
            PlayerPrefs.setAlbumId(music.albumId.toString())
            PlayerPrefs.setAlbumName(MusicServiceClient.getTitle())
            PlayerPrefs.setChapterId(music.chapte_id)
            AppLog.logError("Main杀死---save 保存歌曲序号id=" + music.title +" 歌曲进度= "+ MusicServiceClient.getPosition().toLong())
            ///保存上次听的书籍进度
            RequestExecutor.execute(RemoteRepository.ApiClient.saveReadLog(music.albumId,music.chapte_id,music.index.toLong(),MusicServiceClient.getPosition().toLong()), ResultCallback())
        }
        super.onDestroy()
    }

    /**
     * A callback with no behaviour, used only to satisfy RequestExecutor.execute.
     */
    class ResultCallback : HttpCallback<Boolean> {
        override fun onSubscribe(disposable: Disposable) {
        }
        override fun onSuccess(responseBody: Boolean?) {
        }
        override fun onError(msg: ErrorHttp<*>) {
        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        //退出登录
        var outLogin = false
        // The outLogin extra is set by ouLogin when this activity is not on top. Reading it here
        // shows the logout dialog once the activity is brought forward.
        outLogin = intent.getBooleanExtra("outLogin",false)
        if(outLogin) {
            showLogoutDialog()
        }
        // A missing extra defaults to 1, and values outside 0–2 leave the selected tab unchanged.
        val index = intent.getIntExtra("index",1)
        if (index == 0 || index == 1 || index == 2) {
            bottom_navigation_bar.selectTab(index)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

    }

    //退出登录的后续处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun ouLogin(event: LogoutRxBusBean) {
        //如果本地登录失效
        if (!UserLoader.getLoginStatus()) return
        // The dialog can be shown directly only when this activity is visible on top; otherwise it
        // is relaunched with the outLogin flag.
        if(isMainActivityTop()){
            AppLog.logMessage("在栈顶")
            showLogoutDialog()
        } else {
            AppLog.logMessage("不在栈顶")
            val intent = Intent(this, Main2Activity::class.java)
            intent.putExtra("outLogin",true)
            this.startActivity(intent)
        }
    }

    private fun isMainActivityTop(): Boolean {
        // 获取当前Activity栈
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Only the topmost task is requested, and the class name of its top activity is compared
        // with this one.
        val taskInfo = am.getRunningTasks(1)
        // 获取栈顶Activity
        val name = taskInfo[0].topActivity
        return name.className == Main2Activity::class.java.name
    }

    private val playGuard = Debouncer()
    //继续播放的后续处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun playReadyEvent(event: PlayReadyEvent) {
        // Repeated play-ready events are dropped while the Debouncer reports a recent call.
        if (playGuard.isDebounced()) {
            return
        }

        val mCur = MusicServiceClient.getCurrentMusic()
        if (mCur?.read_duration != null) {
            if (mCur.read_duration!!.toLong() > 0) {
                // The two values are brought to a comparable scale before being compared. For
                // example, a duration of 36000 gives 3600, and a read_duration of 36000000 also
                // gives 3600, so no seek happens. Any other read_duration seeks back to the saved
                // position.
                val duration = mCur.duration / 10
                val readDur = mCur.read_duration!!.toLong() / 10000
                if (readDur != duration) { //当章未听完时，跳转到上次的收听进度
                    val music = MusicServiceClient.getCurrentMusic()
                    // The track is fetched again and its chapter is checked, so the seek only
                    // applies to the chapter whose saved position was read.
                    if (music != null && mCur.chapte_id ==  music.chapte_id ) {
                        MusicServiceClient.seekTo(mCur.read_duration!!.toInt())
                    }
                }
            }

        }

    }

    //播放状态变化时记录收听时间
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updatePlayStatus(event: StatusChangedEvent) {
        // Listening time is recorded only for a logged-in user who has a current track.
        if (!UserLoader.getLoginStatus()) {
            return
        }
        AppLog.logMessage("Main---------"+ MusicServiceClient.isReady())
        if (MusicServiceClient.getCurrentMusic() == null) return
        // Playing stamps the start time; any non-playing state calls updatePlayTime, which is
        // expected to use that stamp.
        if (event.isPlaying()) {
            PlayerPrefs.setStartTime(System.currentTimeMillis())
        } else {
            PlayerPrefs.updatePlayTime()
        }
    }

    private fun showLogoutDialog() {
        AppLog.logMessage("showLogoutDialog")
        // The local session is cleared before the dialog appears, so the user is already logged
        // out whatever they do with the dialog.
        AccountHelper.logout()
        MaterialDialog(this).show {
            title(null, getString(R.string.dialog_title_login_expired))
            message(null, getString(R.string.dialog_text_login_expired))
            positiveButton(R.string.sure)
            // The button adds no action of its own; it only closes the dialog.
            positiveButton {  }
        }
    }
}
