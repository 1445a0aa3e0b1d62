/*
 * Runs the now-playing screen: it mirrors MusicServiceClient state into a seek bar, a play/pause
 * button and a rotating cover, and sends paid tracks to a purchase dialog. The presenter loads the
 * now-playing track, album details, a shelf of recommended books and share data, and hands the
 * results back through the PlayPageView callbacks below. EventBus subscribers on the main thread
 * react to track changes, buffering status, login and pay-required events. A pay success, whether
 * from the dialog callback or from the local "ACTION_PAY_SUCCESSFUL" broadcast, marks the track
 * free and replays it. initData builds the cover animators before asking the presenter for the
 * now-playing track, so they exist by the time showMusicInfo may start them.
 */
package com.bradavan.lazycat.ui.music.playpage

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager

import app.format.AppLog
import app.format.Debouncer
import app.format.ShareUtils
import app.format.ToastUtils
import app.sleeptimer.SleepTimerDialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tendcloud.dot.DotOnclickListener
import com.tendcloud.tenddata.TCAgent
import com.bradavan.lazycat.MusicApp
import com.bradavan.lazycat.api.GlideApp
import com.bradavan.lazycat.bean.BookShelfSyncBean
import com.bradavan.lazycat.bean.ShareBean
import com.bradavan.lazycat.bean.data.AutoSubLoader.INSTANCE as AutoSubLoader
import com.bradavan.lazycat.bean.data.MusicLoader.INSTANCE as MusicLoader
import com.bradavan.lazycat.bean.data.UserLoader.INSTANCE as UserLoader
import com.bradavan.lazycat.bean.lazy.AlbumBean
import com.bradavan.lazycat.bean.lazy.MusicBean
import com.bradavan.lazycat.event.CloseDialog
import com.bradavan.lazycat.event.LoginEvent
import com.bradavan.lazycat.event.MetaChangedEvent
import com.bradavan.lazycat.event.NeedPayEvent
import com.bradavan.lazycat.event.NeedTwoPayEvent
import com.bradavan.lazycat.event.PlayModeEvent
import com.bradavan.lazycat.event.PlayReadyEvent
import com.bradavan.lazycat.event.StatusChangedEvent
import com.bradavan.lazycat.player.MusicServiceClient
import com.bradavan.lazycat.ui.base.BaseActivity
import com.bradavan.lazycat.ui.music.playpage.adapter.PlayersListeningAdapter
import com.bradavan.lazycat.ui.music.playqueue.PlayQueueDialog
import com.bradavan.lazycat.ui.music.subscribe.PurchaseInfoDialog
import com.bradavan.lazycat.ui.my.login.loginhome.LogingHomeActivity
import com.bradavan.lazycat.widget.CustomSeekBar
import com.pelrito.audioapp.R

import kotlinx.android.synthetic.main.lcat_activity_player.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import navigation.BookJumper
import helper.ImageUtils

import com.bumptech.glide.request.RequestOptions
import app.di.SubScribeManageInjector

class PlayersActivity : BaseActivity<PlayPagePresenter>(), PlayPageView {

    /**
     * Lazy, so it is first fetched when initView registers the receiver; the same instance
     * unregisters it in onDestroy.
     */
    val localBroadcastManager: LocalBroadcastManager by lazy {
        LocalBroadcastManager.getInstance(this)
    }
    /**
     * Assigned in initView; onDestroy reads it, so initView must have run before onDestroy or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var mPayAmountReceiver: PayAmountReceiver

    /**
     * Last bitmap given to setCoverImage; the translate animator copies it into the second cover
     * when it ends, so the back cover catches up with the front after each swap.
     */
    var coverBitmap: Bitmap? = null
        private set

    /**
     * Stays false until the first startPlayAnimation call; that call only hides the second cover,
     * so opening the page never plays the swap.
     */
    private var animationStarted = false

    // 动画相关成员
    private var rotateAnimator: ObjectAnimator? = null
    private var scaleAnimator: ObjectAnimator? = null
    private var alphaAnimator: ObjectAnimator? = null
    private var translateAnimator: ObjectAnimator? = null
    /**
     * Plays the scale first, then the translate and alpha together; see initCoverAnimators.
     */
    private var animatorSet: AnimatorSet? = null


    /**
     * Set by showMusicInfo; OnClickShelfAdd, OnClickXQ and operateSongIv dereference it with !!,
     * so they depend on showMusicInfo having received a non-null track first.
     */
    private var currentMusic: MusicBean? = null
    private var adapter: PlayersListeningAdapter? = null

    /**
     * Created once in showPurchaseDialog and reused. A non-null value also tells initData and
     * onNewIntent that a dialog already exists.
     */
    var purchaseDialog: PurchaseInfoDialog? = null
        private set
    /**
     * Each action has its own Debouncer, so rapid taps on one control do not block another; an
     * action is skipped whenever its guard's isDebounced() returns true.
     */
    private var shelfAddGuard = Debouncer()
    private var nextGuard = Debouncer()
    private var seekGuard = Debouncer()
    private var prevGuard = Debouncer()
    /**
     * Collects every list passed to showShelfBooks; item clicks look up book_id here by adapter
     * position.
     */
    private val bookList: MutableList<BookShelfSyncBean> = ArrayList()

    override fun injectPresenter() {
        SubScribeManageInjector.inject(this)
    }


    override fun initView() {
        //入场动画
        detailView.setAnimation(createSlideAnimation());
        // 初始化播放模式
        onPlayModeUpdated()
        // Recommended books are shown three per row.
        var gridLayoutManager: GridLayoutManager = GridLayoutManager(this, 3)
        main_recycler.setLayoutManager(gridLayoutManager)
        adapter = PlayersListeningAdapter(R.layout.lcat_home_item_hot)
        main_recycler.setAdapter(adapter)
        if (adapter != null) {
            adapter!!.bindToRecyclerView(main_recycler)
        }
        // A tap opens the book at the same position in bookList, passing its book_id as a string.
        adapter!!.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                BookJumper.jump(this@PlayersActivity, bookList[position].book_id.toString(), null)
            }
        }

        // Registered with the local broadcast manager, so only in-process sends of
        // "ACTION_PAY_SUCCESSFUL" reach it.
        mPayAmountReceiver = PayAmountReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction("ACTION_PAY_SUCCESSFUL")
        localBroadcastManager.registerReceiver(mPayAmountReceiver, intentFilter)

    }

    /**
     * Styles the bar, then wires dragging and the play/pause button straight to
     * MusicServiceClient.
     */
    override fun initSeekBar() {
        super.initSeekBar()
        progressSb.setProgressBarHeight(2f)
        progressSb.setCacheProgressBarHeight(2f)
        progressSb.setProgressBarColor(R.color.bgprogress)
        progressSb.setCacheProgressBarColor(R.color.seondprogress)
        progressSb.setTextBgColor(android.R.color.white)
        progressSb.setTextColor(android.R.color.black)
        progressSb.setTextSize(10)
        progressSb.setProgressListener(object : CustomSeekBar.ProgressListener {
            override fun onProgressChanged(progress: Int) {
                // Progress changes are dropped while seekGuard reports debounced, so a fast drag
                // does not issue a seekTo for every step.
                if (seekGuard.isDebounced()) return
                //拖动进度条
                AppLog.logMessage("滑动条进度：$progress")
                MusicServiceClient.seekTo(progress)
            }
        })
        // Only toggles the service; the button's icon changes later, when a status event reaches
        // updatePlayState.
        playPauseIv.setOnClickListener(DotOnclickListener.getDotOnclickListener(View.OnClickListener {
            MusicServiceClient.togglePause()
        }))
    }

    /**
     * Builds the four cover animators. If civ_cover is missing it returns with all of them null,
     * and every later ?. call on them then does nothing.
     */
    fun initCoverAnimators() {
        if (civ_cover == null) return

        // 旋转动画
        rotateAnimator =
            ObjectAnimator.ofFloat(civ_cover, "rotation", 0F, 359F).apply {
                duration = 20000
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART  // 连续旋转模式
                interpolator = LinearInterpolator() // 匀速旋转
                addUpdateListener {
                    civ_cover_2?.rotation = it.animatedValue as Float
                }
            }

        // 二封面缩放
        scaleAnimator =
            ObjectAnimator.ofFloat(civ_cover_2, "scaleX", 1F, 0.7F).apply {
                duration = 500
                interpolator = AccelerateInterpolator()
                interpolator = AccelerateInterpolator()
                addUpdateListener {
                    civ_cover_2?.scaleY = it.animatedValue as Float
                }
                addListener(object : Animator.AnimatorListener {
                    // At the start of a swap the front cover is hidden and the second cover, still
                    // holding the old artwork, is reset to its place and shown on top.
                    override fun onAnimationStart(animation: Animator) {
                        civ_cover?.alpha = 0f
                        civ_cover_2?.translationY = 0f
                        civ_cover_2?.visibility = View.VISIBLE
                        AppLog.logDebugTagged("objectAnimator", "objectAnimator1 动画开始")
                    }

                    override fun onAnimationEnd(animation: Animator) {}

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }

        // 主封面渐变
        alphaAnimator = ObjectAnimator.ofFloat(civ_cover, "alpha", 0F, 1F).apply {
            duration = 300
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {
                    civ_cover?.alpha = 1f
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

        // 二封面上移
        translateAnimator =
            ObjectAnimator.ofFloat(civ_cover_2, "translationY", 0f, -1000f).apply {
                duration = 300
                interpolator = AccelerateInterpolator()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        // Once off screen the second cover is put back, given the current
                        // coverBitmap so the next swap starts from today's artwork, and hidden.
                        civ_cover_2?.translationY = 0f
                        civ_cover_2?.setImageBitmap(coverBitmap)
                        civ_cover_2?.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        // startPlayAnimation cancels the set before restarting it, so this
                        // restores the front cover's alpha mid-swap.
                        civ_cover?.alpha = 1f
                    }

                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }

        animatorSet = AnimatorSet().apply {
            // Order: scale (500 ms), then translate and alpha together (300 ms), 800 ms in all.
            play(translateAnimator).with(alphaAnimator).after(scaleAnimator)
        }
    }


    /**
     * A paused animator counts as started, so it resumes from its current angle; one never started
     * begins at 0.
     */
    public fun resumeRotation() {
        // 恢复旋转动画逻辑
        if (rotateAnimator?.isStarted == true) rotateAnimator?.resume() else rotateAnimator?.start()
    }

    /**
     * Restarts the spin from 0 for a new track; from the second call on it also replays the cover
     * swap.
     */
    public fun startPlayAnimation() {
        rotateAnimator?.cancel()
        rotateAnimator?.start()
        if (animationStarted) {
            // 重置动画状态
            animatorSet?.cancel()
            animatorSet?.start()
        } else {
            animationStarted = true
            civ_cover_2?.visibility = View.GONE
        }
    }

    public fun pauseRotation() {
        // Keeps the current angle so resumeRotation can continue from it.
        rotateAnimator?.pause()
    }

    fun onPlayModeUpdated() {

    }



    /**
     * Logged-in users add the current album to the shelf through the presenter, with the result
     * arriving in showCollectResult; others get a toast and the login screen.
     */
    fun OnClickShelfAdd() {
        if (UserLoader.getLoginStatus()) {
            if (shelfAddGuard.isDebounced()) return
            presenter?.addToShelf(currentMusic!!.albumId)
        } else {
            ToastUtils.showCenteredToast("请先登录再添加收藏哦~")
            startActivity(Intent(this@PlayersActivity, LogingHomeActivity::class.java))
        }
    }

    fun OnClickXQ() {
        // Opens the detail page of the current track's album.
        BookJumper.jump(this, currentMusic!!.albumId.toString(), null)
    }


    /**
     * Ignores updates while the user drags (isSeeking), so the thumb does not jump under the
     * finger, and while nothing plays; both Long values are narrowed with toInt.
     */
    override fun updateProgress(progress: Long, duration: Long) {
        if (!progressSb.isSeeking) {
            if (MusicServiceClient.isPlaying()) {
                progressSb.setProgress(progress.toInt())
                progressSb.setMaxProgress(duration.toInt())
            }
        }
    }


    override fun updateCover(bitmap: Bitmap?) {
        setCoverImage(bitmap)
    }

    /**
     * Only an explicit true sets the drawable directly; false or null goes through
     * ImageUtils.setDrawable.
     */
    override fun updateBlurBackground(drawable: Drawable?, isDefault: Boolean?) {
        if (isDefault != null && isDefault) {
            playingBgIv.setImageDrawable(drawable)
        } else {
            ImageUtils.setDrawable(playingBgIv, drawable)
        }
    }

    /**
     * The share text is the formatted message with the book name, followed by the share URL.
     */
    override fun showShare(shareBean: ShareBean) {
        val title = getString(R.string.mine_share)
        var content = getString(R.string.share_book_message)
        content = String.format(content, shareBean.book_name)
        content += shareBean.share_url
        ShareUtils.share(this, title, content, 1)
    }

    /**
     * The cover is circle-cropped with default_cover as placeholder and error image. Any isLove
     * other than true, null included, shows the not-yet-collected style.
     */
    override fun showAlbumDetail(booksBeans: AlbumBean) {
        GlideApp.with(this)
            .load(booksBeans.cover)
            .apply((RequestOptions().placeholder(R.drawable.default_cover)
                .error(R.drawable.default_cover).dontAnimate() as RequestOptions).circleCrop())
            .into(main_book_album)
        main_book_name.text = booksBeans.title
        main_book_content.text = booksBeans.detail_desc
        if (booksBeans.isLove != true) {
            main_collect.setBackgroundResource(R.drawable.bg_bg_collection)
            main_collect.setText(R.string.free_collection)
            main_collect.setTextColor(Color.parseColor("#FFDE3520"))
        } else {
            main_collect.setBackgroundResource(R.drawable.bg_bg_collection_end)
            main_collect.setText(R.string.free_collectionend)
            main_collect.setTextColor(Color.parseColor("#ffffff"))
        }
    }

    /**
     * A null track closes the page. Otherwise it asks for album details, stores the track, shows
     * its title and restarts the cover animation only if the service is already playing.
     */
    override fun showMusicInfo(music: MusicBean?) {
        if (music == null) {
            finish()
        } else {
            System.out.println("-----------music. is_freelimit------------" + music.is_freelimit + "------------------music!!.albumId.toString()-------" + music.albumId.toString())
            presenter!!.loadBookDetails(music.albumId.toString())
            currentMusic = music
            titleIv.text = music.title
            AppLog.logDebugTagged(
                "PlayerActivity",
                "showNowPlaying 开始旋转动画" + currentMusic!!.albumId
            )

            if (MusicServiceClient.isPlaying()) {
                startPlayAnimation()
            }
        }
    }

    override fun showCollectResult(success: Boolean, msg: String) {
        // Success switches the button to the same collected style as showAlbumDetail; on failure
        // only msg is shown and the button keeps its style.
        if (success) {
            main_collect.setBackgroundResource(R.drawable.bg_bg_collection_end)
            main_collect.setText(R.string.free_collectionend)
            main_collect.setTextColor(Color.parseColor("#ffffff"))
        } else {
            ToastUtils.showCenteredToast(msg)
        }
    }

    /**
     * The front cover always gets the new bitmap. The second cover gets it only for the first
     * bitmap; later it receives the previous one from the translate animator, so during a swap it
     * still shows the old artwork.
     */
    fun setCoverImage(bitmap: Bitmap?) {
        //设置一封面
        civ_cover?.setImageBitmap(bitmap)
        if (coverBitmap == null) {
            //设置二封面
            civ_cover_2?.setImageBitmap(bitmap)
        }
        coverBitmap = bitmap
    }

    /**
     * Reuses one dialog; each call shows it with the track's title, price and album id plus the
     * service's current title, and replaces the pay callback.
     */
    public fun showPurchaseDialog(mMusic: MusicBean) {
        AppLog.logMessage("mPurchaseInfoFragment---------------------------" + (purchaseDialog == null) + "(beans==null)")
        if (purchaseDialog == null) {
            purchaseDialog = PurchaseInfoDialog.createFragment()
        }
        println(" MusicServiceClient.getTitle()" + MusicServiceClient.getTitle())
        purchaseDialog!!.showPurchase(
            supportFragmentManager,
            "PurchaseInfoFragment",
            mMusic.title!!,
            mMusic.price,
            mMusic.albumId,
            MusicServiceClient.getTitle()
        )
        // After payment: dismiss, mark the track free in memory and through MusicLoader, then
        // replay it. playIndex gets index - 1, so a track with index 5 is played at position 4.
        purchaseDialog!!.setPayCallback(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ToastUtils.showCenteredToast("订购成功～")
                var purchaseInfoFragment: PurchaseInfoDialog? = purchaseDialog
                if (purchaseInfoFragment != null) {
                    purchaseInfoFragment.dismiss()
                }
                mMusic.free = true
                MusicLoader.updateMusicFree(mMusic.albumId, mMusic.chapte_id)
                MusicServiceClient.playIndex(mMusic.index - 1)
            }
        })
    }

    /**
     * Acts only on a change of state: a repeated event with the same state leaves the button and
     * rotation as they are, so the spin is not restarted.
     */
    fun updatePlayState(isPlaying: Boolean) {
        Log.i("test", "isPlaying:$isPlaying")
        if (isPlaying && !playPauseIv.isPlaying) {
            playPauseIv.play()
            resumeRotation()
        } else if (!isPlaying && playPauseIv.isPlaying) {
            Log.i("test", "isPlaying:暂停")
            pauseRotation()
            playPauseIv.pause()
        }
    }

    /**
     * The incoming list is appended to bookList and also given to the adapter as its data.
     */
    override fun showShelfBooks(bookList: List<BookShelfSyncBean>) {
        this.bookList.addAll(bookList)
        adapter?.setNewData(bookList);
    }


    override fun getLayoutResId(): Int {
        return R.layout.lcat_activity_player
    }

    /**
     * Animators first, then the now-playing track and the recommended shelf, then the paywall
     * check and the player state.
     */
    override fun initData() {
        initCoverAnimators()
        presenter?.updateNowPlaying(MusicServiceClient.getCurrentMusic(), true)
        presenter?.loadBookShelf("other_people_listening")
        AppLog.logMessage("initData")

        val music = MusicServiceClient.getCurrentMusic()
        AppLog.logMessage(
            music.title + "需要付费" + MusicServiceClient.getCurrentMusic().free
        )

        // Paywall check for a track that is neither free nor free-limited. Without an
        // auto-subscribe record the pay handler runs only if no dialog exists yet; with one it
        // runs only when is_subscribe is exactly false. Passing a NeedPayEvent selects the
        // NeedPayEvent overload, called directly, not through EventBus.
        val free: Boolean? = music?.free;
        var bean = AutoSubLoader.findAutoSubBean(music.albumId)
        println("-----auto-------" + bean)

        if (free == false && !music.is_freelimit) {
            if (bean == null) {
                AppLog.logMessage("fufei--------1")
                if (purchaseDialog == null) {
                    var event = NeedPayEvent()
                    updatePlayStatus(event)
                }
            } else {
                if (bean.is_subscribe == false) {
                    AppLog.logMessage("fufei--------2")
                    var event = NeedPayEvent()
                    updatePlayStatus(event)
                }
            }
        }
        // Syncs the button and spin, and when the player is ready restores position and maximum
        // and fills the cache bar up to the duration.
        updatePlayState(MusicServiceClient.isPlaying())
        if (MusicServiceClient.isReady()) {
            progressSb.setProgress(MusicServiceClient.getPosition())
            progressSb.setMaxProgress(MusicServiceClient.getDuration())
            progressSb.setCacheProgress(MusicServiceClient.getDuration())
        }
    }

    /**
     * Skips the skip while nextGuard reports debounced.
     */
    fun nextPlay(view: View) {
        if (nextGuard.isDebounced()) return
        println("----------->" + nextGuard.isDebounced())
        MusicServiceClient.next()
    }

    fun prevPlay(view: View) {
        if (prevGuard.isDebounced()) return
        MusicServiceClient.previous()
    }

    public fun openSleepTime(view: View) {
        SleepTimerDialog.newInstance().showInActivity(this)
    }

    public fun openPlayQueue(view: View) {
        PlayQueueDialog.newInstance().showDialog(this)
    }

    /**
     * The share data comes back through showShare.
     */
    public fun operateSongIv() {
        presenter?.shareBook(currentMusic!!.albumId.toString())
    }

    private fun createSlideAnimation(): TranslateAnimation {
        // X stays put; Y goes from one own-height below to zero, so the view slides up from
        // beneath.
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_SELF, 1f,
            Animation.RELATIVE_TO_SELF, 0f
        )
        animation.duration = 300
        return animation
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AppLog.logMessage("mPurchaseInfoFragment---------------------------")
        // Only this exact request and result code pair reopens the purchase dialog for the
        // service's current track.
        if (requestCode == 7000 && resultCode == 7001) {
            var mMusic: MusicBean? = MusicServiceClient.getCurrentMusic()
            showPurchaseDialog(mMusic!!)
        }
    }

    override fun onBackPressed() {
        exitPage()
    }

    /**
     * Runs the default back handling and then finishes explicitly.
     */
    private fun exitPage() {
        super.onBackPressed()
        finish()
    }


    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the registration in initView.
        localBroadcastManager.unregisterReceiver(mPayAmountReceiver)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onMetaChangedEvent(event: MetaChangedEvent) {
        presenter?.updateNowPlaying(event.music, false)
        AppLog.logMessage("PLAY_STATE_LOADING_CHANGED：onMetaChangedEvent");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun isLoginEvent(event: LoginEvent) {

        // Only an explicit true status reloads; false or null is ignored.
        if (event.status == true) {
            println("-------------登录成功----------------")
            presenter?.updateNowPlaying(MusicServiceClient.getCurrentMusic(), true)
        }
    }

    /**
     * Sticky, so an event posted before this screen registered is still delivered; removing it
     * stops it being delivered again on the next registration. The spinner shows while not
     * prepared, and the cache bar gets duration / 100, so a duration of 25000 gives 250.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public fun updatePlayStatus(event: StatusChangedEvent) {

        AppLog.logMessageTagged(
            "updatePlayStatus",
            event.percent.toString() + "获取缓存" + event.duration
        )
        EventBus.getDefault().removeStickyEvent(event)
        playPauseIv.setLoading(!event.isPrepared)
        updatePlayState(event.isPlaying)
        progressSb.setCacheProgress((event.duration / 100).toInt())
        AppLog.logMessageTagged(
            "updatePlayStatus",
            event.percent.toString() + "获取缓存" + !event.isPrepared
        )
        // An unprepared track already fully buffered (percent 100) drops the spinner at once.
        if (!event.isPrepared && 100L == event.percent) {
            playPauseIv.setLoading(false);
            progressSb.setCacheProgress((event.duration / 100).toInt())
            AppLog.logMessageTagged(
                "updatePlayStatus",
                "已经缓存过2::" + (event.duration / 100).toInt() + "--" + progressSb.maxProgress
            );
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public fun updatePlayStatus(event: PlayReadyEvent) {
        var bean: MusicBean? = MusicServiceClient.getCurrentMusic()
        if (bean != null) {
            if (MusicApp.getInstance().isCached(bean.uri)) {
                progressSb.setCacheProgress(MusicServiceClient.getDuration())
                AppLog.logDebug("设置缓存,缓存地址：proxyUrl=" + bean.uri)
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public fun updatePlayStatus(event: NeedPayEvent) {
        EventBus.getDefault().removeStickyEvent(NeedPayEvent::class.java)
        AppLog.logMessage("收到粘性事件")
        val loginStatus = UserLoader.getLoginStatus();
        var music: MusicBean = MusicServiceClient.getCurrentMusic();
        if (!loginStatus) {
            ToastUtils.showCenteredToast(if (music.is_freelimit) "本集为限免章节，请登录后操作！" else "本集为付费章节，请登录后操作！！")
            startActivity(Intent(this, LogingHomeActivity::class.java))
            return
        }
        pauseRotation()
        progressSb.maxProgress = (music.duration.toInt() * 100);
        progressSb.setProgress(0)
        showPurchaseDialog(music)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public fun updatePlayStatus(event: NeedTwoPayEvent) {
        EventBus.getDefault().removeStickyEvent(NeedPayEvent::class.java)
        AppLog.logMessage("收到粘性事件Two")
        val loginStatus = UserLoader.getLoginStatus();
        var music: MusicBean = MusicServiceClient.getCurrentMusic();
        if (!loginStatus) {
            ToastUtils.showCenteredToast(if (music.is_freelimit) "本集为限免章节，请登录后操作！" else "本集为付费章节，请登录后操作！！")
            startActivity(Intent(this, LogingHomeActivity::class.java))
            return
        }
        pauseRotation()
        progressSb.maxProgress = (music.duration.toInt() * 100);
        progressSb.setProgress(0)
        showPurchaseDialog(music)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onPlayModeChangedEvent(event: PlayModeEvent) {
        onPlayModeUpdated()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun refreshAmount(event: CloseDialog) {
        AppLog.logMessage("关闭弹窗")
        var purchaseInfoFragment: PurchaseInfoDialog? = purchaseDialog
        if (purchaseInfoFragment != null) {
            purchaseInfoFragment.dismissAllowingStateLoss()
        }
    }


    /**
     * Handles the pay-success broadcast the same way as the dialog's pay callback, but for the
     * service's current track and without a null check on it.
     */
    private inner class PayAmountReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.i("test", "接收充值成功广播事件")
            ToastUtils.showCenteredToast("订购成功～")
            var music: MusicBean = MusicServiceClient.getCurrentMusic()
            if (purchaseDialog != null) {
                var purchaseInfoFragment: PurchaseInfoDialog? = purchaseDialog
                if (purchaseInfoFragment != null) {
                    purchaseInfoFragment.dismissAllowingStateLoss()
                }
            }
            music.free = true
            MusicLoader.updateMusicFree(music.albumId, music.chapte_id)
            MusicServiceClient.playIndex(music.index - 1)
        }

    }


    override fun onPause() {
        super.onPause()
        // Page end and page start reports to TCAgent are paired across onPause and onResume.
        TCAgent.onPageEnd(this, "播放页")
    }

    override fun onResume() {
        super.onResume()
        TCAgent.onPageStart(this, "播放页")
    }

    /**
     * Repeats the initData paywall check when the activity is brought back with a new intent. Here
     * a record whose is_subscribe is false or null both lead to the pay handler; only true returns
     * early.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        AppLog.logMessage("onNewIntent")
        val music = MusicServiceClient.getCurrentMusic()
        val free = music.free
        var bean = AutoSubLoader.findAutoSubBean(music.albumId)
        if (!free && !music.is_freelimit) {
            if (bean == null) {
                AppLog.logMessage("fufei--------3")
                if (purchaseDialog != null) {
                    return
                }
                var event = NeedPayEvent()
                updatePlayStatus(event)
            } else {
                if (bean.is_subscribe == true) {
                    return
                }
                AppLog.logMessage("fufei--------4")
                var event = NeedPayEvent()
                updatePlayStatus(event)
            }
        }
    }

}
