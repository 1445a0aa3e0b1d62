/*
 * Drives a rewards screen with a sign-in calendar, daily and one-off task lists, and recommended
 * books, all filled by WelfarePresenter through the WelfareView callbacks. initViews wires the
 * lists and starts the calendar and task loads; initData fills the user header and builds the date
 * string used to find today's calendar entry. A tap on a task branches on the item's status string
 * to share, navigate, claim or complete through the presenter, and sets mRefreshEnable so that
 * onResume reloads the task list once on return. A local broadcast receiver completes the last
 * opened daily task when a payment-success broadcast arrives.
 */
package com.bradavan.lazycat.ui.me

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import app.format.ObjectUtils
import app.format.ShareUtils
import app.format.SpacingItemDecoration
import utils.NavigationUtils
import app.format.ToastUtils

import navigation.BookJumper

import com.bumptech.glide.request.RequestOptions
import com.tendcloud.dot.DotOnclickListener
import com.tendcloud.tenddata.TCAgent
import com.pelrito.audioapp.R
import com.bradavan.lazycat.api.GlideApp
import com.bradavan.lazycat.bean.BookShelfSyncBean
import com.bradavan.lazycat.bean.UserInfo
import com.bradavan.lazycat.bean.WelfareBean
import com.bradavan.lazycat.bean.WelfareContinuedBean
import com.bradavan.lazycat.bean.data.UserLoader.INSTANCE as UserLoader
import com.bradavan.lazycat.event.RefreshAmount
import com.bradavan.lazycat.ui.base.BaseActivity
import com.bradavan.lazycat.ui.main.Main2Activity
import com.bradavan.lazycat.ui.me.consumption.SignHeaderAdapter
import com.bradavan.lazycat.ui.my.login.loginhome.LogingHomeActivity
import com.bradavan.lazycat.widget.LoadingDialog
import com.bradavan.lazycat.widget.StepIndicatorDecoration
import com.bradavan.lazycat.widget.WelfareSignRuleDialog

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.lcat_activity_welfare.*

import org.greenrobot.eventbus.EventBus
import org.litepal.LitePal
import app.di.SubScribeManageInjector

class WelfareActivity : BaseActivity<WelfarePresenter>(),WelfareView
{
    // Id of the daily task most recently opened through its action; PayAmountReceiver sends it to
    // completeTask. Only the daily list's non-share hang_in_the_air path sets it, so it stays 0
    // until that path runs.
    var pendingWelfareId = 0
    // Set by task taps and by showTip/showToast; onResume reloads the task list only while it is
    // true, then clears it, so each set causes at most one reload.
    private var mRefreshEnable = false

    // Copied from the last calendar reply and only read by showSignDialog, so the dialog shows
    // whatever the most recent showContinuedWelfare stored.
    private var todayPremium: Int = 0
    private var tomorrowPremium: Int = 0

    lateinit var  headerAdapter:SignHeaderAdapter
    // Kept as a field so showContinuedWelfare can push the streak length into it with setProgress
    // after the calendar list is drawn.
    private val signCalendarView = StepIndicatorDecoration()

    lateinit var adapter_daily: DailyWelfareAdapter
    lateinit var adapter_Once: OnceWelfareAdapter

    lateinit var adapter_recommed: RecommendAdapter


    // Status codes compared against each task's status_code in the click handlers; a code matching
    // none of them does nothing in the daily list and only logs in the one-off list.
    val receiveStatus: String = "receive"
    val alreadyReceivedStatus = "already_received"
    val hangInTheAirStatus = "hang_in_the_air"
    val cancelStatus = "cancel"


    // Shown before a reward claim and dismissed by showLoadError, showTip, showToast or onResume;
    // the setter is private so only this activity replaces it.
    var progressDialog: LoadingDialog? = null
        private set
    private var signRuleDialog: WelfareSignRuleDialog? = null


    val localBroadcastManager: LocalBroadcastManager by lazy{ LocalBroadcastManager.getInstance(this) }

    // The last calendar entry whose status is "signed"; null when none is signed, which the header
    // and the dialog both treat as a zero-day streak.
    private var signedBean: WelfareContinuedBean.ListBean? = null
    private var signedToday = false
    // Filled in initData as yyyy-MM-dd and compared by string equality with each calendar entry's
    // date, so both sides must use that exact format.
    private var today: String = ""



    private lateinit var mPayAmountReceiver: PayAmountReceiver

    override fun getLayoutId(): Int =  R.layout.lcat_activity_welfare

    override fun inject() {
        SubScribeManageInjector.inject(this)
    }

    override fun initViews()
    {
        //请求数据
        presenter?.loadContinuedWelfare()
        // The same argument is passed on every reload of this list (here, in showToast and in
        // onResume).
        presenter?.loadOnceTask("1001")

        //注册支付成功的广播
        mPayAmountReceiver = PayAmountReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction("ACTION_PAY_SUCCESSFUL")
        // Registered on the app-local broadcast manager, so only broadcasts sent inside this app
        // reach it; onDestroy unregisters it.
        localBroadcastManager.registerReceiver(mPayAmountReceiver,intentFilter)

        //导航
        tool_bar.setNavigationOnClickListener { onBackPressed() }

        //领取规则
        tv_bar_right_text
            .setOnClickListener(DotOnclickListener.getDotOnclickListener(View.OnClickListener {
                // signRuleDialog is created in initData, so a tap does nothing while it is still
                // null or already showing.
                if (signRuleDialog != null && !signRuleDialog!!.isShowing)
                {
                    signRuleDialog!!.show()
                }
            }))

        //*************************************日常福利部分****************************************
        //布局管理器
        val layoutManager = LinearLayoutManager(this)
        rv_welfare_daily.layoutManager = layoutManager
        //创建适配器
        adapter_daily = DailyWelfareAdapter(this, emptyList())
        rv_welfare_daily.adapter = adapter_daily

        //***************************************每次福利部分**************************************
        //布局管理器
        val layoutManager1 = LinearLayoutManager(this)
        rv_welfare_once.layoutManager = layoutManager1
        //创建适配器
        adapter_Once = OnceWelfareAdapter(this, emptyList())
        rv_welfare_once.adapter = adapter_Once

        //***************************************连续签到部分**************************************
        // 布局管理器
        val layoutManager2 = GridLayoutManager(this, 7)
        // The decoration draws the streak progress over the seven-column grid set just below.
        rv_welfare_day.addItemDecoration(signCalendarView)
        rv_welfare_day.layoutManager = layoutManager2
        //创建适配器
        headerAdapter = SignHeaderAdapter(R.layout.daily_sgin_header_item_view)
        rv_welfare_day.adapter = headerAdapter

        //***************************************推荐书部分****************************************
        adapter_recommed = RecommendAdapter()
        // Only the layout manager is set here; the adapter is attached in showBookShelfSync once
        // book data arrives.
        val gridLayoutManager = GridLayoutManager(this, 3)
        recommend_book.layoutManager = gridLayoutManager
    }

    @SuppressLint("SimpleDateFormat")
    override fun initData()
    {
        //更新UI
        val user: UserInfo? = LitePal.findFirst(UserInfo::class.java)
        user?.let {
            tv_welfare_name.text = it.user_nick
            // Circle-cropped avatar with the default cover as both placeholder and error image, so
            // a missing or bad URL still shows a picture.
            GlideApp.with(this).load(it.user_avatar)
                .apply(
                    RequestOptions().error(R.drawable.default_cover)
                        .placeholder(R.drawable.default_cover)
                        .dontAnimate()
                        .circleCrop()
                ).into(cv_welfare_img)
        }

        //今天的日期
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        // Formatted with the device's default time zone, so "today" follows the phone's clock and
        // not the server's.
        today = sdf.format(Date(System.currentTimeMillis()))

        //创建dialog
        signRuleDialog = WelfareSignRuleDialog(this)

        // Created once here; every later show and dismiss call goes through the null checks on
        // this same instance.
        progressDialog = LoadingDialog(getContext())
    }

    //去登陆界面
    fun gotoLogin()
    {
        intent = Intent(this, LogingHomeActivity::class.java)
        startActivity(intent)
    }

    //签到
    fun OnClickSign()
    {
        if (UserLoader.loginStatus)
        {
            // The label text acts as the signed-in state: showContinuedWelfare and
            // showReceivedWelfare write "已签到" into it, and a second tap then only shows a toast
            // instead of calling the presenter again.
            if (tv_welfare_qd.text == "已签到")
            {
                ToastUtils.showCenteredToast("今日已经签到")
                return
            }
            presenter?.loadWelfare()
            // The dialog opens from showReceivedWelfare once sign-in succeeds. Its premiums come
            // from the last showContinuedWelfare call.
        }
        else
        {
            gotoLogin()
        }
    }

    //展示签到dialog
    @SuppressLint("SetTextI18n")
    private fun showSignDialog()
    {
        // The custom style plus setContentView on the window replace the standard alert layout
        // with the inflated welfare layout.
        val builder = AlertDialog.Builder(this,R.style.CustomDialog)
        val rootView = LayoutInflater.from(this)
            .inflate(R.layout.lcat_welfare_dialog,null)

        val signDay: TextView = rootView.findViewById(R.id.tv_dialog_signed_day)
        val tomorrow: TextView = rootView.findViewById(R.id.tv_dialog_tomorrow_premium)
        val tomorrowGiven: TextView = rootView.findViewById(R.id.tv_dialog_today_premium)
        val btn: Button = rootView.findViewById(R.id.btn_welfare_dialog)

        val dialog = builder.create()
        // setContentView comes after show because the dialog installs its own content when it is
        // first shown, which would replace a layout set earlier.
        dialog.show()
        dialog.window?.setContentView(rootView)
        dialog.window?.setGravity(Gravity.CENTER)

        var popupText = ""
        signedBean?.let {
            // signedBean still holds the streak from before this sign-in, because the dialog opens
            // when the sign-in reply arrives, before the calendar reload returns. So one is added:
            // a signed_day of 3 shows "签到第4天".
            popupText = "签到第${it.signed_day + 1}天"
        } ?://签到第一天的时候
        run {
            popupText = "签到第1天"
        }
        // The streak text is decided above: with no signed entry yet the dialog says day 1,
        // otherwise the stored signed_day plus one.
        signDay.text = popupText
        // This view, bound as tomorrowGiven, receives today's premium: a todayPremium of 10 shows
        // "+10".
        tomorrowGiven.text = "+$todayPremium"
        tomorrow.text = "明日再来可获得${tomorrowPremium}积分"
        //点击按钮消失
        btn.setOnClickListener(DotOnclickListener.getDotOnclickListener(
            View.OnClickListener { dialog.dismiss() }))
    }

    //展示连续签到接口返回的数据
    override fun showContinuedWelfare(welfareContinuedBeans: WelfareContinuedBean)
    {
        // Every pass replaces both premiums and rescans the whole list, so the newest reply always
        // sets what the dialog and header show.
        val list = welfareContinuedBeans.list

        todayPremium = welfareContinuedBeans.today_premium
        tomorrowPremium = welfareContinuedBeans.tomorrow_premium
        //判断是否签到
        for (i in  0 until list.size)
        {
            // No break: signedBean ends up as the last signed entry in list order. With three
            // signed entries whose signed_day is 1, 2 and 3, the third wins and the header reads
            // "已连续签到3天".
            if (welfareContinuedBeans.list[i].status == "signed")
            {
                signedBean = welfareContinuedBeans.list[i]
            }
            // Only the entry dated today can set signedToday, and only when its status is
            // "signed".
            if (welfareContinuedBeans.list[i].date == today)
            {
                welfareContinuedBeans.list[i].let {
                    if (it.status=="signed") {
                        signedToday = true
                    }
                }
            }
        }

        // The calendar grid gets the full list, signed or not, before the label and streak text
        // are updated.
        headerAdapter.setNewData(welfareContinuedBeans.list)

        //更新ui上签到状态
        if (signedToday)
        {//已经签到
            tv_welfare_qd.text = "已签到"
            tv_welfare_qd.setTextColor(ContextCompat.getColor(getContext(), R.color._FF888888))
            // Disabling the view stops further taps; showReceivedWelfare greys the label but
            // leaves it enabled, which the text check in OnClickSign then covers.
            tv_welfare_qd.isEnabled = false
        }
        else
        {//未签到
            tv_welfare_qd.text = "签到"
            tv_welfare_qd.isEnabled = true
        }

        //更新UI上连续签到天数
        signedBean?.let{
            // The progress drawn by the decoration and the header text both come from the same
            // signed_day value.
            signCalendarView.setProgress(it.signed_day)
            tv_welfare_day.text = "已连续签到${signedBean?.signed_day}天"
        }?:run{
            tv_welfare_day.text = "已连续签到0天"
        }
    }

    //展示每日福利的数据
    override fun showWelfare(welfareBean: WelfareBean?)
    {
        // A null bean or null list is passed straight to the adapter; the click listeners below
        // are set again on every call, each replacing the previous one.
        adapter_daily.setItems(welfareBean?.welfare_list)

        adapter_daily.setOnItemClickListener(
            object : DailyWelfareAdapter.OnItemClickListener
            {
                override fun onItemClick(view: View?, position: Int)
                {
                    if (!UserLoader.loginStatus)
                    {
                        gotoLogin()
                        return
                    }
                    // Items are read from the adapter at tap time, so the position matches
                    // whatever list was last given to setItems.
                    val bean: WelfareBean.WelfareListBean = adapter_daily.items[position]
                    val status_code = bean.status_code
                    if (status_code == hangInTheAirStatus)
                    {
                        run {
                            mRefreshEnable = true
                            if (ObjectUtils.isEqual("share", bean.action))
                            {
                                //app分享
                                val id = bean.id.toInt()
                                // Sharing is marked complete before the share sheet opens, without
                                // waiting to learn whether the user actually shared.
                                presenter?.completeTask(id)
                                val user = UserLoader.user
                                var userId = 0
                                if (user != null)
                                {
                                    // When no user is loaded, 0 is sent as the sharer's id.
                                    userId = user.user_id!!.toInt()
                                }
                                ShareUtils.shareApp(
                                    this@WelfareActivity,
                                    this@WelfareActivity.getString(R.string.share_title),
                                    this@WelfareActivity.getString(R.string.share_app_message),
                                    userId
                                )
                            }
                            else
                            {
                                // Kept so that a payment-success broadcast after the user leaves
                                // for this task can complete it through PayAmountReceiver.
                                this@WelfareActivity.pendingWelfareId = bean.id.toInt()
                                val action = bean.action
                                if (ObjectUtils.isEqual(action, "open.page.HOME"))
                                {
                                    val intent = Intent(
                                        this@WelfareActivity,
                                        Main2Activity::class.java
                                    )
                                    // "open.page.HOME" opens the main screen at tab index 1; any
                                    // other action string is treated as an intent action below.
                                    intent.putExtra("index", 1)
                                    startActivity(intent)
                                }
                                else
                                {
                                    val intent = Intent(action)
                                    // Setting the package keeps the implicit intent inside this
                                    // app; with no matching activity the exception is logged and
                                    // the tap does nothing else.
                                    intent.setPackage(application.packageName)
                                    intent.addCategory("android.intent.category.DEFAULT")
                                    try
                                    {
                                        startActivity(intent)
                                    }
                                    catch (e: ActivityNotFoundException)
                                    {
                                        Log.d("TAG", "no activity for action: $action")
                                    }
                                }
                            }
                        }
                    }
                    else if (status_code == alreadyReceivedStatus)
                    {
                        //已领取
                        Log.d("TAG", "已领取        >>>>>>>>>>>>>>>>>>>")
                    }
                    else if (status_code == receiveStatus)
                    {
                        mRefreshEnable = true
                        // The spinner stays until a reply reaches showToast, showTip or
                        // showLoadError, or until onResume dismisses it.
                        if (progressDialog != null && !progressDialog!!.isShowing)
                        {
                            progressDialog!!.show()
                        }
                        //领取每日福利中的任务
                        val id = bean.id.toInt()
                        presenter?.claimReward(id)
                    }
                    else if (status_code == cancelStatus)
                    {
                        mRefreshEnable = true
                        ToastUtils.showToast(
                            this@WelfareActivity,
                            "" + this@WelfareActivity.getString(R.string.benefit_cancel)
                        )
                    }
                }
            })

        // One-off items may be null, unlike the daily list, so each tap checks the bean before
        // reading it.
        adapter_Once.setItems(welfareBean?.once_welfare_list)
        adapter_Once.setOnItemClickListener(object : OnceWelfareAdapter.OnItemClickListener
        {
            override fun onItemClick(view: View?, position: Int)
            {
                if (!UserLoader.loginStatus)
                {
                    gotoLogin()
                    return
                }
                val bean: WelfareBean.OnceWelfareListBean? = adapter_Once.items[position]
                bean?.let {
                    val status_code: String = it.status_code

                    if (status_code == hangInTheAirStatus)
                    {
                        run {
                            mRefreshEnable = true
                            if (ObjectUtils.isEqual("share", it.action))
                            {
                                //app分享
                                val id = it.id.toInt()
                                // Same share path as the daily list, and it does not touch
                                // pendingWelfareId.
                                presenter?.completeTask(id)
                                val user = UserLoader.user
                                var userId = 0
                                if (user != null)
                                {
                                    userId = user.user_id!!.toInt()
                                }
                                ShareUtils.shareApp(
                                    this@WelfareActivity,
                                    this@WelfareActivity.getString(R.string.share_title),
                                    this@WelfareActivity.getString(R.string.share_app_message),
                                    userId
                                )
                            }
                            else
                            {
                                //常规任务
                                presenter?.completeTask(it.id.toInt())
                                // Unlike the daily list, an ordinary one-off task is completed
                                // right away and then the reward page opens; it waits for no
                                // broadcast.
                                NavigationUtils.openRewardPage(this@WelfareActivity)
                            }
                        }
                    }
                    else if (status_code == alreadyReceivedStatus)
                    {
                        //已领取
                        Log.d("TAG", "已领取        >>>>>>>>>>>>>>>>>>>")
                    }
                    else if (status_code == receiveStatus)
                        {
                        //领取
                        run {
                            mRefreshEnable = true
                            // Same spinner handling as the daily claim; the result arrives through
                            // the same view callbacks.
                            if (progressDialog != null && !progressDialog!!.isShowing)
                            {
                                progressDialog!!.show()
                            }
                            //领取每次福利中的任务
                            presenter?.claimReward(it.id.toInt())
                        }
                    }
                    else if (status_code == cancelStatus)
                    {
                        mRefreshEnable = true
                        ToastUtils.showToast(this@WelfareActivity,
                            "" + this@WelfareActivity.getString(R.string.benefit_cancel)
                        )
                    }
                    else
                    {
                        // Any status outside the four known codes lands here and is only logged.
                        Log.d("TAG", "已领取        >>>>>>>>>>>>>>>>>>>")
                    }
                }
            }
        })

        //请求“推荐福利中的推荐书籍”的数据
        presenter?.loadRecommendedBooks()
    }


    //签到成功后更新tv_welfare_qd的text和tv_welfare_day的Text
    override fun showReceivedWelfare(welfareBean: WelfareBean)
    {
        //已领取成功
        if (welfareBean.isSign)
        {
            // The dialog opens before the calendar reload returns, which is why it adds one to the
            // stored streak; the reload then refreshes signedBean, the grid and the streak text.
            showSignDialog()
            presenter?.loadContinuedWelfare()
            tv_welfare_qd.text = "已签到"
            tv_welfare_qd.setTextColor(ContextCompat.getColor(getContext(), R.color._FF888888))
        }
    }

    //展示下载错误的提示
    override fun showLoadError(msg: String?)
    {
        // Besides showing the message, dismisses any claim spinner so a failed request does not
        // leave it on screen.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        if (progressDialog != null && progressDialog!!.isShowing)
        {
            progressDialog!!.dismiss()
        }
    }

    //展示提示
    override fun showTip(msg: String?)
    {
        // Only dismisses the spinner and sets the refresh flag; the message is not shown, and the
        // list reloads on the next onResume.
        mRefreshEnable = true
        if (progressDialog != null && progressDialog!!.isShowing)
        {
            progressDialog!!.dismiss()
        }
    }

    //展示Toast
    override fun showToast(msg: String?)
    {
        //更新当前页面数据

        mRefreshEnable = true
        val text = msg
        ToastUtils.showCenteredToast(text)
        if (progressDialog != null && progressDialog!!.isShowing)
        {
            progressDialog!!.dismiss()
        }
        // Reloads the task list at once, so a claimed task shows its new status without leaving
        // the screen.
        presenter?.loadOnceTask("1001")
    }

    //推荐书籍
    override fun showBookShelfSync(msg: List<BookShelfSyncBean>)
    {
        if (msg.isEmpty())
        {
            // An empty list hides both the grid and its heading; any data shows them again.
            recommend_book.visibility = View.GONE
            recommend_book_top.visibility = View.GONE
        }
        else
        {
            recommend_book.visibility = View.VISIBLE
            recommend_book_top.visibility = View.VISIBLE
        }
        // The adapter is attached on each call; the count check below stops a second spacing
        // decoration being added, which would double the gaps.
        recommend_book.adapter = adapter_recommed
        //设置间距
        val itemDecorationCount = recommend_book.itemDecorationCount
        if (itemDecorationCount == 0)
        {
            recommend_book.addItemDecoration(SpacingItemDecoration())
        }
        adapter_recommed.setNewData(msg)
        adapter_recommed.setOnItemClickListener { adapter, view, position ->
            val book: BookShelfSyncBean? = adapter_recommed.data[position] as BookShelfSyncBean?
            if (book != null)
            {
                // Opens the tapped book by its id; a null entry is ignored.
                BookJumper.jump(this@WelfareActivity, book.book_id.toString(), null)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //通知刷新余额
        EventBus.getDefault().post(RefreshAmount())
        // The receiver is lateinit and assigned in initViews, so the check avoids an exception
        // when the activity ends before that ran.
        if (::mPayAmountReceiver.isInitialized)
        {
            localBroadcastManager.unregisterReceiver(mPayAmountReceiver)
        }
    }

    override fun onPause() {
        super.onPause()
        // Ends the page view that onResume started, under the same page label; both calls must use
        // the same label to pair up.
        TCAgent.onPageEnd(this,"福利中心")
    }

    override fun onResume() {
        super.onResume()
        TCAgent.onPageStart(this,"福利中心")
        Log.d("TAG", ">>>>>>>>>>>>>>>>>>>onResume>>>>>>>>mRefreshEnable>>")
        // Returning from a task, share or other screen drops any spinner left from a claim still
        // open when the user left.
        if (progressDialog != null && progressDialog!!.isShowing)
        {
            progressDialog!!.dismiss()
        }
        if (mRefreshEnable)
        {
            // Reloads once per flagged interaction, then clears the flag so a plain return to the
            // screen does not reload again.
            presenter?.loadOnceTask("1001")
            mRefreshEnable = false
        }
    }

    inner class PayAmountReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Ignores the intent contents; any broadcast matching the registered action completes
            // the stored pendingWelfareId, which is still 0 if no daily task was opened.
            presenter?.completeTask(this@WelfareActivity.pendingWelfareId);
        }
    }
}
