/*
 * Runs the home tab: it asks its presenter for banners, search hints, recommendation sections and
 * a popup, and fills the screen from the HomeView callbacks the presenter answers with.
 * Recommendation sections are matched by title into list fields, and each list is bound to a grid
 * whose clicks either open a book page or start playback. The floating player button is redrawn
 * from StatusChangedEvent objects delivered through EventBus between onCreate and onDestroy, and
 * it shares one rotation animator with setupCoverRotation, resumeRotation and pauseRotation. Two
 * SharedPreferences files control the popups: "share" holds the first-run flag for the privacy
 * dialog, and "homeDialog" holds the day, count, cover and time that limit the home popup.
 */
package com.bradavan.lazycat.ui.main.fragment.home

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tendcloud.dot.DotOnclickListener
import com.tendcloud.tenddata.TCAgent
import com.bradavan.lazycat.api.GlideApp
import com.bradavan.lazycat.bean.BannerBean
import com.bradavan.lazycat.bean.BookShelfSyncBean
import com.bradavan.lazycat.bean.StoreRecommendBean
import com.bradavan.lazycat.bean.data.AlbumLoader.INSTANCE as AlbumLoader
import com.bradavan.lazycat.bean.data.MusicLoader.INSTANCE as MusicLoader
import com.bradavan.lazycat.bean.data.UserLoader.INSTANCE as UserLoader
import com.bradavan.lazycat.bean.lazy.AlbumBean
import com.bradavan.lazycat.bean.lazy.MusicBean
import com.bradavan.lazycat.event.StatusChangedEvent
import com.bradavan.lazycat.player.MusicServiceClient
import com.bradavan.lazycat.ui.base.BaseFragment
import com.bradavan.lazycat.ui.main.WebActivity
import com.bradavan.lazycat.ui.main.adapter.HomeBookAdapter
import com.bradavan.lazycat.ui.main.adapter.HomeHotAdapter
import com.bradavan.lazycat.ui.main.adapter.HomeRecomAdapter
import com.bradavan.lazycat.ui.main.adapter.ItemMarker
import com.bradavan.lazycat.ui.main.fragment.listen.RankingActivity
import com.bradavan.lazycat.ui.me.NovelActivity
import com.bradavan.lazycat.ui.me.RestrictionActivity
import com.bradavan.lazycat.ui.search.SearchActivity
import com.bradavan.lazycat.ui.widget.CustomImageView
import com.bradavan.lazycat.ui.widget.RoundImageView
import com.zhouwei.mzbanner.MZBannerView
import com.zhouwei.mzbanner.holder.MZViewHolder
import com.pelrito.audioapp.R
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.util.concurrent.TimeUnit
import navigation.BookJumper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.crud.callback.FindCallback
import com.bumptech.glide.request.RequestOptions
import app.format.AppLog
import app.format.Debouncer
import app.format.PlayerPrefs
import app.format.TimeUtil
import app.format.ToastUtils

/**
 * The fragment is also the item click listener for every grid built on HomeHotAdapter or
 * HomeRecomAdapter, so onItemClick below serves all of those sections at once.
 */
class HomeFragment : BaseFragment<HomePresenterImpl>(), HomeView, BaseQuickAdapter.OnItemClickListener {
    companion object {
        /**
         * Sets an empty arguments Bundle, so the fragment reads nothing from its arguments.
         */
        fun newInstance(): HomeFragment {
            val args = Bundle()
            val fragment = HomeFragment()
            fragment.arguments = args
            return fragment
        }
    }



    /**
     * 轮播图
     */
    class BannerHolder(val activity: Activity) :
        MZViewHolder<BannerBean> {
        /**
         * Assigned in createView and used with a forced unwrap in onBind, so onBind expects
         * createView to have already run on this same holder.
         */
        private var bannerImage: RoundImageView? = null

        /**
         * Inflates with no parent and casts the banner_image view to RoundImageView, which is why
         * the cast lint warning is suppressed here.
         */
        @SuppressLint("WrongViewCast")
        override fun createView(context: Context): View {
            val inflate = LayoutInflater.from(context).inflate(R.layout.lcat_item_banner, null)
            bannerImage = inflate.findViewById<View>(R.id.banner_image) as RoundImageView
            return inflate
        }

        /**
         * Loads the banner cover with Glide and makes a tap open that banner's book through
         * BookJumper; if bean is null, bean?.getId().toString() produces the text "null" as the
         * id.
         */
        override fun onBind(context: Context?, position: Int, bean: BannerBean?) {
            GlideApp.with(context!!).load(bean?.getCover()).into(bannerImage!!)
            bannerImage!!.setOnClickListener(DotOnclickListener.getDotOnclickListener(
                View.OnClickListener { //跳转书籍详情
                    BookJumper.jump(activity, bean?.getId().toString(),null)
                })
            )
        }
    }



    /**
     * 书籍数据
     */
    private var startSeconds: Long = 0
    /**
     * Both values are in seconds. limitTime comes from the limited-free section and is compared
     * with startSeconds, which is the epoch time in seconds when that section arrived.
     */
    private var limitTime: Long = 0
    /**
     * Seconds left on the limited-free offer, set to limitTime minus startSeconds. For example, an
     * end 7200 seconds ahead gives 7200, and startCountdown turns that into a 7,200,000 ms timer.
     */
    private var leftTime: Long = 0
    /**
     * This list and the six below start empty. showRecommendations replaces each one only when a
     * section with the matching title arrives, and then binds it to its grid.
     */
    var limitFreeBooks: List<StoreRecommendBean.BooksBean> = emptyList()//限时免费
    var hotListenBooks : List<StoreRecommendBean.BooksBean> = emptyList()//爆更爽听
    var hotAlbumBooks : List<StoreRecommendBean.BooksBean> = emptyList()//热门专辑
    var recommendBooks : List<StoreRecommendBean.BooksBean> = emptyList()//小编推荐
    var qualityShortBooks : List<StoreRecommendBean.BooksBean> = emptyList()//优质短篇
    var courseBooks : List<StoreRecommendBean.BooksBean> = emptyList()//精品课程
    var likeBooks : List<StoreRecommendBean.BooksBean> = emptyList()//猜你喜欢
    /**
     * Reassigned by each OnClick* method just before startActivity, so it only ever holds the last
     * launched Intent.
     */
    lateinit var intent: Intent
    /**
     * Built by setupCoverRotation, restarted by resumeRotation and paused by pauseRotation; until
     * onPageVisible runs it is null, and those calls do nothing.
     */
    private var rotationAnimator: ObjectAnimator? = null
    /**
     * Set by startCountdown and cancelled and cleared in onDestroy so that no tick reaches a
     * fragment that has been destroyed.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Each of the three floating-button click modes in updatePlayStatus has its own Debouncer, so
     * a tap in one mode does not block a tap in another.
     */
    private var homeClickGuard = Debouncer()
    private var fabClickGuard = Debouncer()
    private var novelClickGuard = Debouncer()

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showHomeDialog(list: List<BookShelfSyncBean>) {
        UserLoader.getUser()
        //存储弹窗信息
        val settings: SharedPreferences = requireActivity().getSharedPreferences("homeDialog", Activity.MODE_PRIVATE)
        // These are read once before any writes; later decisions read settings again after the day
        // reset has been committed.
        var isToday = settings.getString("isToday","")//是否是同一天
        var isThisTime = settings.getString("isThisTime","")//相隔时间
        var isShowNumber = settings.getString("isShowNumber","")//弹窗几次
        var isImageUrl = settings.getString("isImageUrl","")//弹窗内容
        // One editor is shared by the day reset, the count updates and the buy-button listener, so
        // puts made in one place can be committed by a later commit elsewhere.
        var editor = settings.edit()

        //弹窗
        val dialog = Dialog(requireActivity(), R.style.DialogTheme)
        //填充对话框布局
        val inflate = LayoutInflater.from(requireActivity()).inflate(R.layout.lcat_homedialog, null)
        //将布局设置给Dialog
        val manager = dialog.window!!.windowManager
        val d = manager.defaultDisplay
        val lp = dialog.window!!.attributes
        lp.width = (d.width * 0.60).toInt() //设置宽度
        lp.width = (d.height * 1.0).toInt()
        // Centres the dialog and dims the screen behind it to 0.8, while
        // setCanceledOnTouchOutside(true) lets a tap outside close it.
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.window!!.attributes = lp
        //设置遮罩层
        dialog.window!!.setDimAmount(0.8f)
        dialog.setContentView(inflate)
        dialog.setCanceledOnTouchOutside(true) //用户可以点击屏幕以外去除对话框

        //设置内容
        val iv_h_dialog_tj = inflate.findViewById<ImageView>(R.id.iv_h_dialog_tj)
        val purchase_info_close = inflate.findViewById<TextView>(R.id.purchase_info_close)
        //书籍封面
        val iv_h_dialog = inflate.findViewById<RoundImageView>(R.id.iv_h_dialog)
        //书籍简介
        val tv_jj = inflate.findViewById<TextView>(R.id.tv_jj)
        //书籍名称
        val tv_dialog_title = inflate.findViewById<TextView>(R.id.tv_dialog_title)
        //立即购买
        val btn_privacy_next = inflate.findViewById<ImageButton>(R.id.btn_privacy_next)



        // Title, intro and cover all come from list[0]; an empty list throws
        // IndexOutOfBoundsException here.
        tv_jj.setText(list[0].getBook_short_intro()) //设置书籍简介
        tv_dialog_title.setText(list[0].getBook_name())//设置书籍名称
        // Glide is tied to this fragment's lifecycle, and default_cover is both the placeholder
        // and the error image.
        GlideApp.with(this).load(list[0].getBook_cover_square())
            .apply(
                RequestOptions().error(R.drawable.default_cover)
                    .placeholder(R.drawable.default_cover)
            ).into(iv_h_dialog)//设置书籍封面

        // Raises the badge image above its siblings so it is drawn over the book cover.
        iv_h_dialog_tj.bringToFront()
        //关闭按钮
        purchase_info_close.setOnClickListener(
                DotOnclickListener.getDotOnclickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                dialog.dismiss()
                            }
                })
            )
        //立即购买
        btn_privacy_next.setOnClickListener(
            DotOnclickListener.getDotOnclickListener(object : View.OnClickListener {
                @SuppressLint("CommitPrefEdits")
                override fun onClick(v: View?) {
                    // Buying sets the count to "2", so no further popup shows today until the day
                    // check clears the count; commit writes synchronously before the jump.
                    editor.putString("isImageUrl",list[0].getBook_cover_square())
                    editor.putString("isShowNumber","2")
                    editor.commit()

                    dialog.dismiss()
                    BookJumper.jump(
                        activity as Activity,
                        list[0].getBook_id().toString(),null
                    )

                }
            })
        )
        //判断是否登录
        var today = System.currentTimeMillis()
        // The logged-in and logged-out branches run the same steps: reset the day if needed, then
        // decide on the count.
        if(UserLoader.getLoginStatus()){
            //弹窗上次时间
            if (isToday != "") {

                // When the stored day is not today, store the current time as the new day and
                // clear the count, so yesterday's "2" no longer blocks today's popups.
                var isToday1 = TimeUtil.isToday(isToday!!.toLong())
                if(!isToday1){
                    editor?.putString("isToday", today.toString())
                    editor?.putString("isShowNumber", "")

                    editor.commit()
                }
            }else{
                editor.putString("isToday", today.toString())
                editor.putString("isShowNumber", "")
                editor.commit()
            }
            //弹窗上次时间
            val isThisToday = settings.getString("isToday","")//是否是同一天
            // This reads the day that was just committed and shadows the string isToday read at
            // the top; right after a reset it is the current time, so the check passes.
            val isToday = TimeUtil.isToday(isThisToday!!.toLong())
            if (isToday){
                println("--------time------进来了")
                //判断是否弹窗过
                val isShowNumber1 = settings.getString("isShowNumber","")
                // For example, the first call of the day finds "" and shows the dialog with count
                // "1". A later call with isWithin true returns. The next call with isWithin false
                // shows the dialog and sets "2". After that, every call takes the final else and
                // returns.
                if (isShowNumber1 == ""){
                        //今天没有弹窗过
                    println("--------time------今天弹窗1次了")
                        editor.putString("isShowNumber","1")
                        editor.putString("isImageUrl",list[0].getBook_cover_square())
                        editor.putString("isThisTime",System.currentTimeMillis().toString())
                }else if (isShowNumber1 == "1"){
                    //弹窗过一次，判断时间后显示
                    //判断间隔时间是否大于2小时
                    val isThisTime1 = settings.getString("isThisTime","")
                    println("--------time------isThisTime" + isThisTime1!!.toLong() + TimeUtil.isWithin(isThisTime1.toLong(), 120, TimeUnit.MINUTES))
                    // The stored time is the moment of the first popup today; while isWithin
                    // reports true for it against 120 minutes, the method returns before commit or
                    // show.
                    var isWithin = TimeUtil.isWithin(isThisTime1.toLong(), 120, TimeUnit.MINUTES)
                    if (isWithin){
                        //没到点
                        return
                    }
                    //弹窗更新时间
                    editor.putString("isImageUrl",list[0].getBook_cover_square())
                    editor.putString("isShowNumber","2")
                }else{
                    return
                }
                // Reached only by the "" and "1" paths; the count and time are committed before
                // the dialog appears.
                editor.commit()
                dialog.show()

            }
        }else{

            // Same day reset as the logged-in branch, with extra printing of the stored time.
            if (isToday != ""){
                var isToday1 = TimeUtil.isToday(isToday!!.toLong())
                if(!isToday1){
                    editor?.putString("isToday", today.toString())
                    editor?.putString("isShowNumber", "")

                    editor.commit()
                    println("--------time------" + today.toString())
                }
            }else {
                editor?.putString("isToday", today.toString())
                editor?.putString("isShowNumber", "")

                editor.commit()
                println("--------time------" + today.toString())
            }

            val isThisToday = settings.getString("isToday","")//是否是同一天

            val isToday = TimeUtil.isToday(isThisToday!!.toLong())

            // Same count rules as the logged-in branch: "" shows and records "1", "1" shows after
            // the 120-minute check and records "2", and anything else returns.
            if (isToday){

                val isShowNumber1 = settings.getString("isShowNumber","")
                println("--------time------进来了" + isShowNumber1)
                if (isShowNumber1 == ""){
                    //今天没有弹窗过
                    println("--------time------今天弹窗1次了")
                    editor.putString("isShowNumber","1")
                    editor.putString("isImageUrl",list[0].getBook_cover_square())
                    editor.putString("isThisTime",System.currentTimeMillis().toString())
                }else if (isShowNumber1 == "1"){
                    //弹窗过一次，判断时间后显示
                    //判断间隔时间是否大于2小时
                    val isThisTime1 = settings.getString("isThisTime","")
                    println("--------time------isThisTime" + isThisTime1!!.toLong() + TimeUtil.isWithin(isThisTime1.toLong(), 120, TimeUnit.MINUTES))
                    var isWithin = TimeUtil.isWithin(isThisTime1.toLong(), 120, TimeUnit.MINUTES)
                    if (isWithin){
                        //没到点
                        return
                    }
                    //弹窗更新时间
                    editor.putString("isImageUrl",list[0].getBook_cover_square())
                    editor.putString("isShowNumber","2")
                }else{
                    return
                }
                editor.commit()
                dialog.show()

            }

        }

    }

    /**
     * 显示隐私协议弹窗
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showPrivacyDialog() {
        // The flag defaults to true, so the privacy dialog appears on the first run. It is stored
        // as false as soon as the dialog is shown, not when the user confirms. The audit popup is
        // requested only after the confirm button on the first run, and immediately on later runs.
        // Together with loadHomeData, a later run therefore calls loadAuditPopup twice.
        val settings: SharedPreferences =
            requireActivity().getSharedPreferences("share", Activity.MODE_PRIVATE)
        var isFirstRun: Boolean? = settings.getBoolean("isFirstRun", true);
        var editor = settings.edit()
        if (isFirstRun!!) {
            val dialog =
                Dialog(
                    requireActivity(),
                    R.style.DialogTheme
                )
            //填充对话框的布局
            val inflate = LayoutInflater.from(requireActivity())
                .inflate(R.layout.lcat_privacydialog, null)

            //初始化控件
            val tv_next = inflate.findViewById<Button>(R.id.btn_privacy_next)
            val tv_privacy_text = inflate.findViewById<TextView>(R.id.tv_privacy_text)

            //将布局设置给Dialog
            val manager = dialog.window!!.windowManager
            val d = manager.defaultDisplay
            val lp = dialog.window!!.attributes
            lp.width = (d.width * 1.0).toInt() //设置宽度
            lp.width = (d.height * 1.0).toInt()
            dialog.window!!.setGravity(Gravity.CENTER)
            dialog.window!!.setAttributes(lp)
            //设置遮罩层
            dialog.window!!.setDimAmount(0.8f)
            dialog.setContentView(inflate)
            // Tapping outside cannot close this dialog, so the confirm button is the only way out
            // that this code handles.
            dialog.setCanceledOnTouchOutside(false) //用户不能点击屏幕以外去除对话框
            dialog.show()

            // A Debouncer local to this dialog guards the privacy-text link, so repeated taps do
            // not open several web pages.
            val lastClickTime:Debouncer=Debouncer();
            tv_privacy_text.setOnClickListener(
                DotOnclickListener.getDotOnclickListener(object : View.OnClickListener {
                    @SuppressLint("RestrictedApi")
                    override fun onClick(v: View?) {

                        //防止重复点击
                        if (lastClickTime.isDebounced()){
                            return
                        }

                        // Opens WebActivity with the about_privacy string as its title and a fixed
                        // web page as its content.
                        WebActivity.companion.start(
                            requireActivity(),
                            getString(R.string.about_privacy),
                            "https://app.example/main/privacy_agreement_audio"
                        )
                    }
                })
            )
            tv_next.setOnClickListener(DotOnclickListener.getDotOnclickListener(object :
                View.OnClickListener {
                override fun onClick(v: View?) {
                    //加载弹窗
                    dialog.dismiss()
                    // Closes the dialog first and then asks for the audit popup, whose answer
                    // arrives through showAuditPopup.
                    presenter!!.loadAuditPopup()
                }
            }))
            // Written before the user acts, so closing the app with the dialog still open means it
            // will not appear again.
            editor.putBoolean("isFirstRun", false)
            editor.commit()
        } else {
            presenter!!.loadAuditPopup()
        }
    }
    /**
     * This and the three methods below each store a new Intent in the intent field and start the
     * named activity. OnClickFiction is also the floating button's action when nothing is queued.
     */
    fun OnClickFiction() {
        intent = Intent(getActivity(), NovelActivity::class.java)
        startActivity(intent)
    }

    fun OnClickHomeRanking() {
        intent = Intent(getActivity(), RankingActivity::class.java)
        startActivity(intent)
    }

    fun OnClickRestriction() {
        intent = Intent(getActivity(), RestrictionActivity::class.java)
        startActivity(intent)
    }


    fun OnClickSearch() {
        intent = Intent(getActivity(), SearchActivity::class.java)
        startActivity(intent)
    }

    /**
     * Finds chapterId in the locally stored chapter list of the book, starts playback from that
     * index and opens the player page. For example, stored ids [11, 12, 13] with chapterId 12
     * start at index 1. If the id is missing, playback starts at index 0. Every matching entry
     * triggers its own playList and jump.
     */
    override fun showChapterList(
        bookId: Int,
        bookName: String,
        chapterId: Int,
        musicList: List<MusicBean>
    ) {
        var chapterList = MusicLoader.getMusicList(bookId.toString())
        var updateNum = false
        chapterList.forEachIndexed { index, chapter ->
            if (chapterId.equals(chapter.getChapte_id())) {
                AppLog.logMessage("更新目录index:" + index + "--->" + chapter.getChapte_id() + "musicList:" + chapterList.size)
                MusicServiceClient.playList(index, chapterList, bookId.toString(), bookName)
                updateNum = true
                BookJumper.jump(
                    mFragmentComponent.getActivity(),
                    view?.findViewById<CustomImageView>(R.id.fab_musis_bg)
                )
            }
        }
        if (!updateNum) {
            AppLog.logMessage("没找到最新:")
            MusicServiceClient.playList(0, chapterList, bookId.toString(), bookName)
            BookJumper.jump(
                mFragmentComponent.getActivity(),
                view?.findViewById<CustomImageView>(R.id.fab_musis_bg)
            )
        }
    }

    /**
     * Starts the recommended book at its first chapter if that chapter is already in the local
     * list, using the same index search as showChapterList. Otherwise it asks the presenter to
     * load chapters, passing the book id, name and first chapter id.
     */
    fun playRecommendBook(book: StoreRecommendBean.BooksBean) {
        var chapterList = MusicLoader.getMusicList(book.getBook_id().toString())
        var updateNum = false
        chapterList.forEachIndexed { index, chapter ->
            if (book.getFirst_chapter_id().toInt() == chapter.getChapte_id()) {
                AppLog.logMessage("有更新播放的位置index:" + index + "--->" + book.getFirst_chapter_id()
                    .toInt() + "musicList:" + chapterList.size)
                MusicServiceClient.playList(
                    index, chapterList, book.getBook_id().toString(), book.getBook_name()
                )
                updateNum = true
                BookJumper.jump(
                    mFragmentComponent.getActivity(),
                    view?.findViewById<CustomImageView>(R.id.fab_musis_bg)
                )
            }
        }
        if (!updateNum) {
            //提示去下载
            presenter?.loadChapters(book.getBook_id().toString(), book.getBook_name(), book.getFirst_chapter_id().toInt())
        }
    }

    /**
     * Puts the first hint's book name in the search box; an empty list throws.
     */
    override fun showSearchHints(list: List<BookShelfSyncBean>) {
        var tv_book_search = requireView().findViewById<TextView>(R.id.tv_book_search)
        tv_book_search.setText(list[0].getBook_name())

    }

    /**
     * Keeps the stored cover in step with the newest popup book. When nothing is stored, or the
     * cover differs, the count is set back to "1", which lets a different book show again after
     * the 120-minute check even if today's count had reached "2". An identical cover leaves the
     * count unchanged. showHomeDialog then applies the day and count rules.
     */
    override fun showAuditPopup(list: List<BookShelfSyncBean>) {
        AppLog.logMessage("--------首页弹窗")
        //存储弹窗信息
        val settings: SharedPreferences =
            requireActivity().getSharedPreferences("homeDialog", Activity.MODE_PRIVATE)
        var isImageUrl = settings.getString("isImageUrl","")//弹窗内容
        var editor = settings.edit()

        if (isImageUrl == ""){
            //弹窗赋值
            editor.putString("isShowNumber","1")
            editor.putString("isImageUrl",list[0].getBook_cover_square())
            editor.commit()
        }else{
            //判断弹窗内容是否是一样的
            if (isImageUrl!!.equals(list[0].getBook_cover_square())){
            }else{
                //弹窗更新
                editor.putString("isShowNumber","1")
                editor.putString("isImageUrl",list[0].getBook_cover_square())
                editor.commit()
            }
        }

        showHomeDialog(list)
    }

    /**
     * Layout that BaseFragment inflates for this page.
     */
    override fun getLayoutId(): Int {
        return R.layout.lcat_frag_home
    }

    /**
     * Shows presenter errors as a centred toast.
     */
    override fun showError(msg: String) {
        ToastUtils.showCenteredToast(msg)
    }

    /**
     * Asks the fragment component to inject this fragment.
     */
    override fun injectComponent() {
        mFragmentComponent.inject(this)
    }

    /**
     * The animator must exist before updatePlayStatus, which starts or pauses it. The
     * StatusChangedEvent is built here rather than received, so the button is refreshed every time
     * the page becomes visible.
     */
    override fun onPageVisible() {
        setupCoverRotation()
        updatePlayStatus(StatusChangedEvent(false, MusicServiceClient.isReady(), 0, 0))
    }

    /**
     * Requests banners and recommendations first. When the first-run flag is already false it also
     * requests the audit popup. showPrivacyDialog then runs and, on later runs, requests the popup
     * again.
     */
    override fun loadHomeData() {
        presenter?.loadHomeData()
        presenter?.loadRecommendations()
        println("------leftTime")
        //首次打开不弹窗
        if (requireActivity().getSharedPreferences("share", Activity.MODE_PRIVATE)
                .getBoolean("isFirstRun", true)
        ) {
        }else{
            presenter!!.loadAuditPopup()
        }
        showPrivacyDialog()
    }

    /**
     * Used by the HomeBookAdapter sections: a tap on the audition icon plays the book in place,
     * and a tap anywhere else opens its book page.
     */
    private val bookClickListener = object : HomeBookAdapter.OnBookClickListener {
        override fun onItemClick(view: View, position: Int, list: List<StoreRecommendBean.BooksBean>) {
            val bean = list[position]
            when (view.id) {
                R.id.iv_audition -> {
                    playRecommendBook(bean)
                }
                else -> {
                    BookJumper.jump(
                        activity as Activity,
                        bean.getBook_id(),
                        null
                    )
                }
            }
        }
    }

    init {
        object : ItemMarker {}
    }

    /**
     * A non-empty list shows the scroll content, hides the network error view and gives the banner
     * one BannerHolder per page. The factory yields null when the fragment has no activity. An
     * empty list only hides the banner and leaves the error view as it is.
     */
    override fun showBanners(songList: List<BannerBean>) {
        if (!songList.isEmpty()) {
            requireView().findViewById<NestedScrollView>(R.id.nestedScrollViewHome).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.ide_network_view).visibility = View.GONE
            requireView().findViewById<MZBannerView>(R.id.mz_home_banner).visibility = View.VISIBLE
            requireView().findViewById<MZBannerView>(R.id.mz_home_banner)
                .setPages(songList) { activity?.let { BannerHolder(it) } }
        } else {
            requireView().findViewById<MZBannerView>(R.id.mz_home_banner).visibility = View.GONE
        }
    }

    /**
     * Registers in onCreate and unregisters in onDestroy, so updatePlayStatus keeps receiving
     * events across view recreation for the whole fragment lifetime.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * Stops the limited-free countdown so onTick and onFinish no longer run after the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Handles clicks from every BaseQuickAdapter grid; each item is cast to BooksBean and opens
     * that book's page.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val bean = adapter!!.data[position] as StoreRecommendBean.BooksBean
        BookJumper.jump(
            activity as Activity,
            bean.getBook_id(),
            null
        )
    }

    /**
     * Pauses the banner's auto-scroll and closes the TCAgent page timing for the home page;
     * onResume restarts both under the same page name.
     */
    override fun onPause() {
        super.onPause()
        requireView().findViewById<MZBannerView>(R.id.mz_home_banner).pause()
        TCAgent.onPageEnd(activity, "首页")
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<MZBannerView>(R.id.mz_home_banner).start()
        TCAgent.onPageStart(activity, "首页")
    }

    /**
     * Swaps the content for the network error view; retry requests banners and recommendations
     * again, which call showBanners and showRecommendations back.
     */
    override fun showRecommendFailed() {
                requireView().findViewById<NestedScrollView>(R.id.nestedScrollViewHome).visibility = View.GONE
                requireView().findViewById<View>(R.id.ide_network_view).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.xloading_retry).setOnClickListener(
                    DotOnclickListener.getDotOnclickListener(
                        object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                presenter?.loadHomeData()
                                presenter?.loadRecommendations()
                            }
                        })
                )
    }

    /**
     * Stores each titled section into its list field, shows the limited-free grid and countdown
     * when there is enough data, then rebinds every section grid. The grids are rebuilt on every
     * answer, even when a list is empty.
     */
    override fun showRecommendations(recommend: List<StoreRecommendBean>) {
        if (!recommend.isEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.ll_home_adapter).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_home_adapter).visibility = View.GONE
        }
        for (itemIndex in recommend.indices) {
            // Sections are matched by their exact title; a section missing from the answer keeps
            // its list as it was, empty before the first answer.
            if (recommend[itemIndex].getName() == "限时免费") {
                limitFreeBooks = recommend[itemIndex].getBooks()
                // Captures the arrival time in epoch seconds so that leftTime can be measured
                // against the section's limit time.
                startSeconds =  System.currentTimeMillis() / 1000.toLong()
                val L = System.currentTimeMillis()
                println("-----aa-----" + startSeconds)

                println("-----aa-----L" + L)
                limitTime = recommend[itemIndex].getLimit_time().toLong()
            }
            if (recommend[itemIndex].getName() == "爆更爽听") {
                hotListenBooks = recommend[itemIndex].getBooks()
            }
            if (recommend[itemIndex].getName() == "热门专辑") {
                hotAlbumBooks = recommend[itemIndex].getBooks()
            }
            if (recommend[itemIndex].getName() == "小编推荐") {
                recommendBooks = recommend[itemIndex].getBooks()
            }
            if (recommend[itemIndex].getName() == "优质短篇") {
                qualityShortBooks = recommend[itemIndex].getBooks()
            }
            if (recommend[itemIndex].getName() == "精品课程") {
                courseBooks = recommend[itemIndex].getBooks()
            }
            if (recommend[itemIndex].getName() == "猜你喜欢") {
                likeBooks = recommend[itemIndex].getBooks()
            }

        }
        // The grid appears only with more than three books and shows the first three. For example,
        // 5 books show 3, while exactly 3 books hide the whole section.
        if (limitFreeBooks.size > 3) {
            requireView().findViewById<LinearLayout>(R.id.ll_home_xm).visibility = View.VISIBLE

            val layoutManager = GridLayoutManager(activity, 3)
            requireView().findViewById<RecyclerView>(R.id.rv_home_xm).setLayoutManager(layoutManager)
            val hotList = limitFreeBooks.take(3)
            var homeHotAdapter: BaseQuickAdapter<StoreRecommendBean.BooksBean, *> =
                HomeHotAdapter(R.layout.lcat_home_item_hot, hotList)

            requireView().findViewById<RecyclerView>(R.id.rv_home_xm).setAdapter(homeHotAdapter)
            // Example: limitTime = startSeconds + 3600 gives leftTime 3600, so the row is shown
            // and a one-hour timer starts.
            leftTime =
                limitTime - startSeconds
            System.out.println("------leftTime------ff" + limitTime)
            // An end that is not ahead (a limitTime of 0, or one already passed) leaves the
            // countdown row hidden and no timer running.
            if (leftTime > 0) {
                requireView().findViewById<LinearLayout>(R.id.ll_listen_xm)
                    .setVisibility(View.VISIBLE)
                // When this timer finishes, onFinish requests the recommendations again, which
                // runs this method anew with a fresh startSeconds and limitTime.
                startCountdown()
            }
            // Taps on these covers go to this fragment's onItemClick, which opens the book page.
            homeHotAdapter.setOnItemClickListener(this)

        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_home_xm).visibility = View.GONE
        }

        /**
         * 爆更爽听的专辑数据
         */
        run {
            // Three-column grid of the hot-listen list; taps open the book page through
            // onItemClick.
            val layoutManager = GridLayoutManager(activity, 3)
            requireView().findViewById<RecyclerView>(R.id.rv_home_bg)
                .setLayoutManager(layoutManager)
            var homeHotAdapter: BaseQuickAdapter<StoreRecommendBean.BooksBean, *> =
                HomeHotAdapter(R.layout.lcat_home_item_hot, hotListenBooks)
            requireView().findViewById<RecyclerView>(R.id.rv_home_bg).setAdapter(homeHotAdapter)
            homeHotAdapter.setOnItemClickListener(this)
        }

        /**
         * 热门专辑
         */
        run {
            // Three-column grid of the hot-album list, with the same click handling as the section
            // above.
            val layoutManager = GridLayoutManager(activity, 3)
            requireView().findViewById<RecyclerView>(R.id.rv_home_hot)
                .setLayoutManager(layoutManager)
            var homeHotAdapter: BaseQuickAdapter<StoreRecommendBean.BooksBean, *> =
                HomeHotAdapter(R.layout.lcat_home_item_hot, hotAlbumBooks)
            requireView().findViewById<RecyclerView>(R.id.rv_home_hot).setAdapter(homeHotAdapter)
            homeHotAdapter.setOnItemClickListener(this)
        }

        /**
         * 小编推荐的专辑数据
         */
        run {
            // HomeBookAdapter takes bookClickListener instead of the fragment, so the audition
            // icon can start playback in place.
            val layoutManager = GridLayoutManager(activity, 3)
            requireView().findViewById<RecyclerView>(R.id.rv_home_record)
                .setLayoutManager(layoutManager)
            var homeHotAdapter =
                HomeBookAdapter(activity,recommendBooks)
            requireView().findViewById<RecyclerView>(R.id.rv_home_record).setAdapter(homeHotAdapter)
            homeHotAdapter.setOnItemClickListener(bookClickListener)
        }

        /**
         * 优质短篇的专辑数据
         */
        run {
            // Three-column grid of the short-story list; taps open the book page.
            val layoutManager = GridLayoutManager(activity, 3)
            requireView().findViewById<RecyclerView>(R.id.rv_home_ys)
                .setLayoutManager(layoutManager)
            var homeHotAdapter: BaseQuickAdapter<StoreRecommendBean.BooksBean, *> =
                HomeHotAdapter(R.layout.lcat_home_item_hot, qualityShortBooks)
            requireView().findViewById<RecyclerView>(R.id.rv_home_ys).setAdapter(homeHotAdapter)
            homeHotAdapter.setOnItemClickListener(this)
        }

        /**
         * 精品课程的专辑数据
         */
        run {
            // The course section alone uses two columns and the recom item layout.
            val layoutManager = GridLayoutManager(activity, 2)
            requireView().findViewById<RecyclerView>(R.id.rv_home_kc)
                .setLayoutManager(layoutManager)
            var homeRecomAdapter: BaseQuickAdapter<StoreRecommendBean.BooksBean, *> =
                HomeRecomAdapter(R.layout.lcat_home_item_recom, courseBooks)
            requireView().findViewById<RecyclerView>(R.id.rv_home_kc).setAdapter(homeRecomAdapter)
            homeRecomAdapter.setOnItemClickListener(this)
        }

        /**
         * 猜你喜欢
         */
        run {
            // Three-column grid of the guess-you-like list, sharing bookClickListener with the
            // editor's-picks section.
            val layoutManager = GridLayoutManager(activity, 3)
            requireView().findViewById<RecyclerView>(R.id.rv_home_like)
                .setLayoutManager(layoutManager)
            var homeHotAdapter =
                HomeBookAdapter(activity,likeBooks)
            requireView().findViewById<RecyclerView>(R.id.rv_home_like).setAdapter(homeHotAdapter)
            homeHotAdapter.setOnItemClickListener(bookClickListener)
        }
    }

    /**
     * 创建封面图的旋转动画
     */
    fun setupCoverRotation() {
        // Replaces any earlier animator. The new one turns civ_cover from 0 to 359 degrees every
        // 20,000 ms, linearly and without end. It is not started here; resumeRotation starts it.
        // Each frame also copies the angle to fab_musis_bg, looked up null-safely because frames
        // can arrive after the view is gone.
        rotationAnimator?.cancel()
        rotationAnimator =
            ObjectAnimator.ofFloat(requireView().findViewById<CustomImageView>(R.id.civ_cover), "rotation", 0f, 359f).apply {
                duration = 20000
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
                interpolator = LinearInterpolator()

                addUpdateListener { animation ->
                    // 确保视图存在再更新属性
                    this@HomeFragment.view?.findViewById<CustomImageView>(R.id.fab_musis_bg)
                        ?.rotation = animation.animatedValue as Float
                }
            }
    }

    fun startCountdown() {
        // Counts down leftTime seconds in 1000 ms ticks. On each tick the remaining milliseconds
        // are split into day, hour, minute and second. For example, 90,061,000 ms gives 1 day and
        // leaves 3,661,000, which gives 1 hour, 1 minute and 1 second. Only hour, minute and
        // second are written to the text views.
        countDownTimer = object : CountDownTimer(leftTime * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Ticks that arrive while the fragment has no activity skip the view updates.
                if (activity != null) {
                    val DAY_IN_MILLIS = 24 * 60 * 60 * 1000
                    val HOUR_IN_MILLIS = 60 * 60 * 1000
                    val MINUTE_IN_MILLIS = 60 * 1000

                    var msValue = millisUntilFinished
                    val day = millisUntilFinished / DAY_IN_MILLIS
                    msValue -= day * DAY_IN_MILLIS
                    val hour = msValue / HOUR_IN_MILLIS
                    msValue -= hour * HOUR_IN_MILLIS
                    val minute = msValue / MINUTE_IN_MILLIS
                    msValue -= minute * MINUTE_IN_MILLIS
                    val second = msValue / 1000
                requireView().findViewById<TextView>(R.id.tv_rest_hour).text = hour.toString()
                requireView().findViewById<TextView>(R.id.tv_rest_minute).text = minute.toString()
                requireView().findViewById<TextView>(R.id.tv_rest_second).text = second.toString()
                }
            }

            // Requests the recommendations again when the offer time runs out, so the section is
            // redrawn from the new answer.
            override fun onFinish() {
                presenter?.loadRecommendations()
            }
        }.start()
    }

    /**
     * 恢复封面旋转
     */
    fun resumeRotation() {
        // Cancelling and then starting runs the turn again from 0 degrees, not from the paused
        // angle; with no animator, both calls do nothing.
        rotationAnimator?.cancel()
        rotationAnimator?.start()
    }

    /**
     * 更新底部播放器状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updatePlayStatus(event: StatusChangedEvent) {
        requireView().findViewById<RelativeLayout>(R.id.rl_fab).visibility = View.VISIBLE
        val currentSong = MusicServiceClient.getCurrentMusic()
        if (currentSong != null) {
            GlideApp.with(requireContext())
                .load(currentSong.getCoverUri())
                .apply(
                    RequestOptions().error(R.drawable.default_cover)
                        .placeholder(R.drawable.default_cover)
                )
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(requireView().findViewById<CustomImageView>(R.id.fab_musis_bg))
            requireView().findViewById<CustomImageView>(R.id.fab_musis_mask)
                .setImageResource(R.color.color_66000000)
            if (event.isPlaying) {
                requireView().findViewById<ImageView>(R.id.fab_music)
                    .setImageResource(R.drawable.shpe_cover_playing)
                resumeRotation()
            } else {
                requireView().findViewById<ImageView>(R.id.fab_music)
                    .setImageResource(R.drawable.shpe_cover_play)
                pauseRotation()
            }

            requireView().findViewById<RelativeLayout>(R.id.rl_fab).setOnClickListener(
                DotOnclickListener.getDotOnclickListener(
                    object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            if (homeClickGuard.isDebounced()){return}

                            // When isReady is false, togglePause is called before the player page
                            // opens.
                            if (!MusicServiceClient.isReady()) {
                                MusicServiceClient.togglePause()
                            }
                            BookJumper.jump(
                                mFragmentComponent.getActivity()
                            )
                        }
                    })
            )
        } else {
            val currentId = PlayerPrefs.getAlbumId()
            val currentName = PlayerPrefs.getAlbumName()
            if (!currentId.isNullOrBlank()) {
                requireView().findViewById<CustomImageView>(R.id.fab_musis_mask)
                    .setImageResource(R.color.color_66000000)
                // The album is looked up asynchronously, so the cover and icon are set later in
                // onFinish, while the click listener below is installed right away.
                AlbumLoader.getPlayQueue(currentId)
                    .listen(object : FindCallback<AlbumBean> {
                        override fun onFinish(bean: AlbumBean?) {
                            if (bean != null) {
                                // The callback can arrive after the fragment has left its host,
                                // where requireContext and requireView throw
                                // IllegalStateException; the empty catch ignores that case.
                                try {
                                    GlideApp.with(requireContext())
                                        .load(bean.getCover())
                                        .apply(
                                            RequestOptions().error(R.drawable.default_cover)
                                                .placeholder(R.drawable.default_cover)
                                        )
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(requireView().findViewById<CustomImageView>(R.id.fab_musis_bg))
                                    requireView().findViewById<ImageView>(R.id.fab_music)
                                        .setImageResource(R.drawable.shpe_cover_play)
                                } catch (e: Exception) {

                                }
                            } else {
                                requireView().findViewById<RelativeLayout>(R.id.rl_fab).visibility =
                                    View.GONE
                            }
                        }
                    })
                // Runs immediately, not in the callback, so the cover is paused while the album is
                // still loading.
                pauseRotation()
                requireView().findViewById<RelativeLayout>(R.id.rl_fab).setOnClickListener(
                    DotOnclickListener.getDotOnclickListener(
                        object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                if (fabClickGuard.isDebounced()){return}

                                // The saved chapter id is looked up in the stored list of the
                                // saved album; a match plays from that index and opens the player,
                                // and no match leaves the tap with no effect.
                                val currentIndex = PlayerPrefs.getChapterId()
                                val PlayQueueList = MusicLoader.getMusicList(currentId)
                                PlayQueueList.forEachIndexed { index, chapter ->
                                    if (chapter.getChapte_id() == currentIndex) {
                                        MusicServiceClient.playList(
                                            index,
                                            PlayQueueList,
                                            currentId,
                                            currentName
                                        )
                                        BookJumper.jump(
                                            mFragmentComponent.getActivity(),
                                            this@HomeFragment.view?.findViewById<CustomImageView>(R.id.fab_musis_bg)
                                        )
                                    }
                                }
                            }
                        })
                )


                // Ends here so the empty-state setup below does not overwrite the saved-album
                // state.
                return
            }
            // Empty state: a translucent mask, the play icon and a solid colour in place of any
            // cover.
            requireView().findViewById<CustomImageView>(R.id.fab_musis_mask)
                .setImageResource(R.color.translucent)
            requireView().findViewById<ImageView>(R.id.fab_music)
                .setImageResource(R.drawable.shpe_cover_play)
            requireView().findViewById<CustomImageView>(R.id.fab_musis_bg)
                .setImageResource(R.color.color_EC4D37)
            pauseRotation()
            requireView().findViewById<RelativeLayout>(R.id.rl_fab).setOnClickListener(
                DotOnclickListener.getDotOnclickListener(
                    object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            if (novelClickGuard.isDebounced()){return}
                            OnClickFiction()
                        }
                    })
            )

        }
    }

    /**
     * 暂停封面旋转
     */
    fun pauseRotation() {
        // pause keeps the current angle, and resumeRotation later restarts from 0; with no
        // animator this does nothing.
        rotationAnimator?.pause()
    }
}
