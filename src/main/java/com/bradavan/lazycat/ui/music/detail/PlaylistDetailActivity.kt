/*
 * Shows one audio album's detail page: cover, blurred backdrop, description, chapter list,
 * favourite button, share entry and a floating mini-player button. The presenter fills the page
 * through the PlaylistDetailView callbacks. showAlbum fills the header and may start a free-period
 * countdown. showChapters loads the list and, for logged-in users, asks for purchased chapters,
 * which showSubscribe then marks as playable. albumId is read from the intent and must hold a
 * numeric id before initViews and showChapters use it, while EventBus-delivered play status and
 * login events refresh the mini-player and the purchase state.
 */
package com.bradavan.lazycat.ui.music.detail

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.tendcloud.dot.DotOnclickListener
import com.tendcloud.tenddata.TCAgent
import com.bradavan.lazycat.api.GlideApp
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bradavan.lazycat.bean.ShareBean
import com.bradavan.lazycat.bean.data.AlbumLoader.INSTANCE as AlbumLoader
import com.bradavan.lazycat.bean.data.MusicLoader.INSTANCE as MusicLoader
import com.bradavan.lazycat.bean.data.UserLoader.INSTANCE as UserLoader
import com.bradavan.lazycat.bean.lazy.AlbumBean
import com.bradavan.lazycat.bean.lazy.MusicBean
import com.bradavan.lazycat.bean.lazy.SubscribeBean
import com.bradavan.lazycat.event.LoginEvent
import com.bradavan.lazycat.event.StatusChangedEvent
import com.bradavan.lazycat.player.MusicServiceClient
import com.bradavan.lazycat.ui.base.BaseActivity
import com.bradavan.lazycat.ui.my.login.loginhome.LogingHomeActivity
import com.pelrito.audioapp.R

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import navigation.BookJumper
import helper.ImageUtils

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.android.synthetic.main.frag_playlist_detail.*

import io.reactivex.functions.Consumer

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.crud.callback.FindCallback

import app.format.AppLog
import app.format.BlurUtils
import app.format.CoverLoader.INSTANCE as CoverLoader
import app.format.Debouncer
import app.format.PlayerPrefs
import app.format.ShareUtils
import app.format.ToastUtils
import app.di.SubScribeManageInjector

/**
 * Detail screen bound to PlaylistDetailPresenterImpl; every presenter call goes through the
 * nullable presenter property, so it is skipped while that property is null.
 */
class PlaylistDetailActivity : BaseActivity<PlaylistDetailPresenterImpl>(), PlaylistDetailView {

    override fun injectDependencies() {
        SubScribeManageInjector.inject(this)
    }

    /**
     * Stores the intent's "album_id" extra in albumId; the !! throws a NullPointerException when
     * the extra is missing.
     */
    override fun readAlbumIdFromIntent(): String {
        albumId = intent.getStringExtra("album_id")!!
        return ""
    }

    /**
     * Header inflated once and moved between the header and footer slots when the order flips; the
     * three views below live inside it.
     */
    private lateinit var classHeader: View
    private lateinit var tvReverse_:TextView
    private lateinit var llDX:LinearLayout
    private lateinit var iv_deatil:ImageView
    private var album: AlbumBean? =null

    private var adapter: PlayDetailAdapter? = null
    var layoutManager: LinearLayoutManager? = null
    /**
     * Decides which slot holds classHeader and which label and icon llDX shows.
     */
    var reversed = false   //是否倒序

    /**
     * Filled from the album's now_time and limit_end_time; their difference seeds
     * remainingSeconds.
     */
    private var nowTime = 0L
    private var limitEndTime = 0L
    var remainingSeconds = 0L  //剩余时间

    /**
     * Each of these three guards protects one button: favourite, mini-player with a current track,
     * and mini-player replaying the saved chapter.
     */
    private val collectClickGuard = Debouncer() //收藏去抖
    private val playClickGuard = Debouncer() //播放去抖
    private val localPlayClickGuard = Debouncer() //本地播放去抖
    private val clickGuard = Debouncer()

    private var albumId = ""

    /**
     * Created with the activity on the main thread, so countdownTask may update views when it runs
     * on it.
     */
    val handler = Handler()
    /**
     * Decrements first, then reposts itself only while time remains, so it stops on its own;
     * starting from 3 it shows 2, then 1, and hides the label on the third tick.
     */
    private val countdownTask = object : Runnable {
        override fun run() {
            remainingSeconds--

            if (remainingSeconds > 0) {
                showRestrictionTime(remainingSeconds)
                handler.postDelayed(this, 1000)
            } else {
                remainingSeconds = 0
                tv_restriction_time.visibility = View.GONE
                // 倒计时结束
            }
        }
    }

    /**
     * Builds the list with classHeader as its header and attaches it to recyclerView. It then asks
     * the presenter whether the album is already shelved; toLong throws NumberFormatException
     * unless albumId is numeric.
     */
    override fun initViews() {

        adapter = PlayDetailAdapter()
        classHeader = View.inflate(this, R.layout.view_detail_header, null)

        tvReverse_ = classHeader.findViewById(R.id.tvReverse_)
        llDX = classHeader.findViewById(R.id.llDX)
        iv_deatil = classHeader.findViewById(R.id.iv_deatil)

        adapter?.addHeaderView(classHeader)

        layoutManager = LinearLayoutManager(this)

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        adapter?.bindToRecyclerView(recyclerView)

        presenter?.checkShelfState(albumId.toLong())

    }

    override fun setListeners() {

        // Logged-in users can play any chapter, guests only those whose free flag is set, either
        // by the data or by showSubscribe. A locked chapter gets a toast saying whether it is
        // limited-free or paid, then the login page opens, and the return skips the jump to the
        // player page.
        adapter?.setOnItemClickListener { _, view, position ->

            TCAgent.onEvent(this@PlaylistDetailActivity,"详情页播放","第${position+1}集")

                if(UserLoader.getLoginStatus()){
                    // The cast assumes every adapter item is a MusicBean; while album is still
                    // null, the id argument becomes the string "null".
                    MusicServiceClient.playList(position, adapter!!.data as List<MusicBean>, (album?.albumId).toString(), album?.title)
                    adapter?.notifyDataSetChanged()
                }else{
                    if ((adapter!!.data[position] as MusicBean).free){
                        AppLog.logMessage("test没登录playPlaylist")
                        MusicServiceClient.playList(position, adapter!!.data as List<MusicBean>, (album?.albumId).toString(), album?.title)
                        adapter?.notifyDataSetChanged()
                    }else{
                        AppLog.logMessage("test没登录1000")
                        ToastUtils.showCenteredToast(if ((adapter!!.data[position] as MusicBean).is_freelimit())"本集为限免章节，请登录后操作！！" else "本集为付费章节，请登录后操作！！")
                        val intent = Intent(this@PlaylistDetailActivity, LogingHomeActivity::class.java)
                        startActivity(intent)
                        return@setOnItemClickListener
                    }
                }

            BookJumper.jump(this@PlaylistDetailActivity,view.findViewById<View>(R.id.iv_cover))
        }

        // Repeated clicks are dropped by the debouncer. Logged-in users add the album through the
        // presenter, whose answer arrives in showAddShelfResult, while guests get a toast and the
        // login page; the analytics event fires in both branches.
        tv_addshef.setOnClickListener(DotOnclickListener.getDotOnclickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                if (collectClickGuard.isDebounced()) return
                var login = UserLoader.getLoginStatus()
                if(login) {
                    presenter?.addToShelf(albumId.toLong())
                }else{
                    ToastUtils.showCenteredToast("请先登录再添加收藏哦~")
                    val intent = Intent(this@PlaylistDetailActivity, LogingHomeActivity::class.java)
                    startActivity(intent)
                }
                TCAgent.onEvent(this@PlaylistDetailActivity,"详情页","收藏专辑点击")
            }
        }))

        // classHeader is first removed from both slots because it may sit in either. With
        // reverseLayout the last item is drawn at the top, so in reversed mode the header is added
        // as a footer to stay on top. Reassigning layoutManager and adapter makes recyclerView lay
        // out again with the new settings, and the icon and label then offer the opposite order.
        llDX.setOnClickListener(DotOnclickListener.getDotOnclickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                adapter?.removeHeaderView(classHeader)
                adapter?.removeFooterView(classHeader)

                if (!reversed) {
                    adapter?.addFooterView(classHeader)
                    layoutManager!!.setReverseLayout(true)
                    layoutManager!!.setStackFromEnd(true)

                    recyclerView.layoutManager = layoutManager
                    recyclerView.adapter = adapter
                    reversed = true

                    iv_deatil.setImageResource(R.drawable.ic_deatil_positive)
                    tvReverse_.text = "正序"
                } else {
                    adapter?.addHeaderView(classHeader)
                    layoutManager!!.setReverseLayout(false)
                    layoutManager!!.setStackFromEnd(false)
                    recyclerView.layoutManager = layoutManager
                    recyclerView.adapter = adapter
                    reversed = false
                    iv_deatil.setImageResource(R.drawable.ic_deatil_reverse)
                    tvReverse_.text = "倒序"
                }
            }
        }))
    }

    private var rotationAnimator: ObjectAnimator? = null


    /**
     * Spins civ_cover from 0 to 359 degrees every 20 seconds, endlessly and at constant speed. The
     * update listener copies each angle onto fab_musis_bg so both turn together. startRotation and
     * pauseRotation do nothing until this has run; initData calls it.
     */
    fun initRotationAnimator() {
        rotationAnimator = ObjectAnimator.ofFloat(civ_cover, "rotation", 0f, 359f).apply {
            duration = 20000
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
            interpolator = LinearInterpolator() // 线性匀速
            addUpdateListener { animator ->
                fab_musis_bg?.rotation = animator.animatedValue as Float
            }
        }
    }

    /**
     * Cancel followed by start makes every playing event restart the spin from 0 degrees rather
     * than resume it.
     */
    fun startRotation() {
        rotationAnimator?.cancel() // 直接取消旧动画
        rotationAnimator?.start()  // 从0度重新开始
    }

    fun pauseRotation() {
        rotationAnimator?.pause() // 直接暂停
    }

    /**
     * Splits a second count by subtracting the larger units in turn; 3725 gives 0 days, 1 hour, 2
     * minutes and 5 seconds, and the label shows the hours, minutes and seconds.
     */
    fun showRestrictionTime(remainingSeconds: Long) {
        val days = remainingSeconds / (24 * 60 * 60)
        val hours = remainingSeconds / (60 * 60) - 24 * days
        val minutes =
            remainingSeconds / 60 - (24 * 60) * days - 60 * hours
        val seconds =
            remainingSeconds - (24 * 60 * 60) * days - (60 * 60) * hours - 60 * minutes

        tv_restriction_time.text =
            "限免：$hours" + "时" + "$minutes" + "分" + "$seconds" + "秒"
    }

    /**
     * Formats share_book_message with the book name, appends the share URL, and hands the text and
     * the mine_share title to ShareUtils; reached after operateSongIv requests share info.
     */
    override fun showShare(shareBean: ShareBean) {

        val title = getString(R.string.mine_share)
        val content =
            getString(R.string.share_book_message)
        val message = String.format(content, shareBean.book_name) + shareBean.share_url
        ShareUtils.share(this, title,message,1)

    }

    /**
     * Sets free on every chapter whose chapte_id is in purchase_ids, which lets the item click
     * play it without login, then redraws the list. Each item is cast to MusicBean, so any other
     * type throws ClassCastException.
     */
    override fun showSubscribe(subscribeBean: SubscribeBean) {
        showLoading()
        Log.i("test","subscribeBean："+subscribeBean.purchase_ids)
        adapter?.data?.forEach { item ->
            val musicBean = item as MusicBean
            if (subscribeBean.purchase_ids.contains(musicBean.chapte_id)) {
                musicBean.free = true
            }
        }
        adapter?.notifyDataSetChanged()

    }

    /**
     * Success switches the favourite button to its collected look; failure only toasts msg and
     * leaves the button as it was.
     */
    override fun showAddShelfResult(result: Boolean, msg: String) {
        if (result){
            tv_addshef.setBackgroundResource(R.drawable.bg_bg_collection_end)
            tv_addshef.setText(R.string.free_collectionend)
            tv_addshef.setTextColor(Color.parseColor("#FFFFFFFF"))
        }else{

            ToastUtils.showCenteredToast(msg)
        }
    }

    /**
     * The backdrop bitmap is blurred by CoverDrawableSource on an io thread and set on coverBgIv
     * on the main thread. book_status 1 picks the "updated up to N episodes" label and any other
     * value the "updated" label; the !! throws when it is null. With a limit_end_time, the
     * countdown starts one second later from limitEndTime minus nowTime, so now 1000 and end 4600
     * give 3600 seconds.
     */
    override fun showAlbum(audioInfoBean: AlbumBean) {

        album = audioInfoBean

        CoverLoader.loadCover(getContext(),audioInfoBean.cover,coverIv)

        CoverLoader.loadCoverBitmap(getContext(), audioInfoBean.cover) { resource ->
            Single.create(CoverDrawableSource(resource))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Drawable> {

                    override fun accept(drawable: Drawable) {

                        ImageUtils.setDrawable(coverBgIv, drawable)
                    }


                })

        }
        descTv.setText(audioInfoBean.detail_desc)
        titleTv.setText(audioInfoBean.title)
        tv_zhubo.setText("作者："+audioInfoBean.author)


        when (audioInfoBean.book_status!!) {
            1 -> {
                tv_book_status.setText("更新至" + audioInfoBean.count + "集")
            }
            else -> {
            tv_book_status.setText("  已更新(" + audioInfoBean.count + "集 )")
            }
        }
        if (!audioInfoBean.limit_end_time.isNullOrEmpty()){
            nowTime = audioInfoBean.now_time.toLong()
            limitEndTime = audioInfoBean.limit_end_time.toLong()
            remainingSeconds = limitEndTime - nowTime
            handler.postDelayed(countdownTask, 1000) // 启动任务
            tv_restriction_time.visibility = View.VISIBLE
        }else{
            tv_restriction_time.visibility = View.GONE
        }

    }

    /**
     * The flag is also kept in tv_addshef.tag, and the text colour ends up white in both states.
     */
    override fun showShelfState(contained: Boolean) {
        tv_addshef.tag = contained
        if (contained) {
            tv_addshef.setBackgroundResource(R.drawable.bg_bg_collection_end)
            tv_addshef.setText(R.string.free_collectionend)

        } else {
            tv_addshef.setBackgroundResource(R.drawable.bg_bg_playlist_collection)
            tv_addshef.setText(R.string.free_collection)
        }
        tv_addshef.setTextColor(Color.parseColor("#FFFFFFFF"))


    }


    /**
     * Logged-in users trigger a purchase lookup whose result arrives in showSubscribe;
     * albumId.toInt here needs the id to fit in an Int.
     */
    override fun showChapters(musicBean: List<MusicBean>) {
        adapter?.setNewData(musicBean)


        if (musicBean.isEmpty()) {
            hideLoading()
        }

        val loginStatus = UserLoader.getLoginStatus()

        if (loginStatus){
            presenter?.purchaseChapters(albumId.toInt())
        }else{
            showLoading()
        }

    }

    /**
     * Delivered on the main thread when EventBus posts a LoginEvent to this activity. After a
     * successful login it repeats the purchase lookup so bought chapters become playable.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun isLoginEvent(event: LoginEvent) {
        if (event.status) {
            System.out.println("-------------登录成功----------------")
            presenter?.purchaseChapters(albumId.toInt())
        }

    }

    override fun getLayoutResId(): Int {
        return R.layout.frag_playlist_detail
    }


    /**
     * The album arrives later through showAlbum. The animator is built before updatePlayStatus so
     * startRotation and pauseRotation have something to act on, and the locally built status event
     * sets up the mini-player button at start.
     */
    override fun initData() {

        showError()

        presenter?.loadAlbum(albumId)

        initRotationAnimator()

        updatePlayStatus(StatusChangedEvent(false, MusicServiceClient.isReady(), 0, 0))

    }


    /**
     * A new intent closes this instance and starts a fresh one with it, so the whole page is built
     * again from the new extras.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        finish()
        startActivity(intent)
    }

    override fun onPause() {
        super.onPause()
        TCAgent.onPageEnd(this,"音频详情")
    }

    /**
     * Stops the spin and any pending countdown tick so neither touches views after the page is
     * gone.
     */
    override fun onDestroy() {
        rotationAnimator?.cancel()
        handler.removeCallbacks(countdownTask)
        // The adapter registers itself when its first row shows; it leaves the bus with the page.
        EventBus.getDefault().unregister(adapter)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        TCAgent.onPageStart(this,"音频详情")
    }

    /**
     * Share entry; the presenter's share info comes back through showShare.
     */
    fun operateSongIv() {
        presenter?.loadShareInfo(albumId)
        TCAgent.onEvent(this,"详情页","分享点击")
    }

    /**
     * With a current track, it loads that track's cover, shows a playing or paused icon, starts or
     * pauses the spin, and makes a click open the player page. Without one, it falls back to the
     * album and chapter saved in PlayerPrefs, and it hides the button when no album id was saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updatePlayStatus(event: StatusChangedEvent) {

        rl_fab.visibility = View.VISIBLE

        var currentMusic = MusicServiceClient.getCurrentMusic()

        if (currentMusic != null){

            GlideApp.with(getContext()!!)
                .load(currentMusic.coverUri)
                .apply(
                    RequestOptions().error(R.drawable.default_cover)
                        .placeholder(R.drawable.default_cover)
                ).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(fab_musis_bg)
            fab_musis_mask.setImageResource(R.color.color_66000000)

            if (event.isPlaying) {
                fab_music.setImageResource(R.drawable.shpe_cover_playing)
                startRotation()
            } else {
                fab_music.setImageResource(R.drawable.shpe_cover_play)
                pauseRotation()
            }
            rl_fab.setOnClickListener(DotOnclickListener.getDotOnclickListener(object :View.OnClickListener{
                override fun onClick(v: View) {
                    if (playClickGuard.isDebounced()) return
                    if (!MusicServiceClient.isReady()) {
                        MusicServiceClient.togglePause()


                    }
                    BookJumper.jump(this@PlaylistDetailActivity)

                }
            }))

        }else{

            val playAlbumId = PlayerPrefs.getAlbumId()
            val playAlbumName = PlayerPrefs.getAlbumName()

            if (playAlbumId.isNullOrBlank()) {
                rl_fab.visibility = View.GONE
            } else {
                fab_musis_mask.setImageResource(R.color.color_66000000)
                // The saved album is looked up asynchronously; its cover is loaded when found and
                // the button hidden when not, and exceptions from the cover load are caught and
                // dropped.
                AlbumLoader.getPlayQueue(playAlbumId).listen(object : FindCallback<AlbumBean> {

                    override fun onFinish(albumBean: AlbumBean?) {
                        if (albumBean != null) {

                            try {
                                GlideApp.with(getContext()!!)
                                    .load(albumBean.cover)
                                    .apply(
                                        RequestOptions().error(R.drawable.default_cover)
                                            .placeholder(R.drawable.default_cover)
                                    ).diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(fab_musis_bg)
                                fab_music.setImageResource(R.drawable.shpe_cover_play)
                            } catch (e: Exception) {
                            }


                        } else {
                            rl_fab.visibility = View.GONE
                        }
                    }

                })

                pauseRotation()

                // Replays the saved album from the chapter whose chapte_id equals the saved
                // chapter id, then opens the player page; when no chapter matches, the click does
                // nothing.
                rl_fab.setOnClickListener(DotOnclickListener.getDotOnclickListener(object :View.OnClickListener{
                    override fun onClick(v: View) {
                        if (localPlayClickGuard.isDebounced()) return
                        val cId = PlayerPrefs.getChapterId()
                        val musics = MusicLoader.getMusicList(playAlbumId)
                        for (index in musics.indices) {
                            if (musics[index].chapte_id == cId) {
                                MusicServiceClient.playList(index, musics, playAlbumId, playAlbumName)
                                BookJumper.jump(this@PlaylistDetailActivity,fab_musis_bg)
                            }
                        }

                    }
                }))
            }

        }

    }

    /**
     * Emits BlurUtils' blur of the given bitmap with the argument 12; showAlbum subscribes it on
     * an io thread so the blur runs off the main thread.
     */
    private class CoverDrawableSource(private val bitmap: Bitmap) : SingleOnSubscribe<Drawable> {
        override fun subscribe(emitter: SingleEmitter<Drawable>) {
            emitter.onSuccess(BlurUtils.blurBitmap(bitmap,12))
        }
    }

}
