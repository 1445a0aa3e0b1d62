/*
 * Runs the coin top-up screen. loadData shows a payment notice, asks the presenter for the
 * recharge packages and preselects WeChat. showRechargeList fills a two-column grid and keeps
 * payAmount matched to the chosen package, while OnClickWx and OnClickZfb switch payType. OnClick
 * asks the presenter to create an order, and the RechargeView callbacks showWechatPay and
 * showPayUrl start the WeChat or Alipay SDK with the order data they receive. A PaySuccessEvent
 * broadcasts success and closes the screen.
 */
package com.bradavan.lazycat.ui.me

import alipay.PayResult
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.format.ToastUtils
import com.alipay.sdk.app.PayTask
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tendcloud.tenddata.TCAgent
import com.bradavan.lazycat.MusicApp
import com.bradavan.lazycat.R.id
import com.bradavan.lazycat.bean.RechargeListBean
import com.bradavan.lazycat.bean.WechatPayBean
import com.bradavan.lazycat.event.PaySuccessEvent
import com.bradavan.lazycat.ui.base.BaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.R
import app.di.SubScribeManageInjector

class RechargeActivity : BaseActivity<RechargePresenterImpl>(), RechargeView {
    /**
     * Fee of the selected package, as text. It stays empty until showRechargeList runs, and
     * OnClick sends it when it creates an order.
     */
    private var payAmount = ""
    /**
     * Display name of the chosen method. OnClick compares it with "微信支付" to pick the type code, so
     * the two strings must match exactly.
     */
    private var payType = "微信支付"
    /**
     * Public so that PayResultHandler can log the Alipay status under this tag.
     */
    val logTag = "Recharge--->"

    override fun initStatusBar() {
        SubScribeManageInjector.inject(this)
    }

    override fun initViews() {
        findViewById<TextView>(id.tv_bar_title).text = "充值"
        findViewById<Toolbar>(id.tool_bar).setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                onBackPressed()
            }
        })
    }

    override fun getLayoutId(): Int {
        return com.pelrito.audioapp.R.layout.lcat_activity_recharge
    }

    override fun initData() {
        super.initData()
    }

    /**
     * Builds the notice text and turns characters 136 to 144 into a clickable blue link that opens
     * the customer service chat. The offsets are hard-coded, so any edit to the notice text must
     * move them too.
     */
    fun initPayNotice() {

        val builder = SpannableStringBuilder()
        builder.append("温馨提示：\n1.兑换关系：人民币1元=100金币；\n2.懒猫听书已为你优选出最佳充值方案，充的越多，送的越多；\n3.赠送的积分有效期为30天，消费时优先扣除积分；\n4.金币充值充值成功后，不可提现，不可转让，不能退换。\n5.支付成功后可能需等待一会才能到账，如一直未到账，请联系在线客服。")
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(p0: View) {
                //打开在线客服
                val source = ConsultSource(getString(R.string.app_name), "在线客服", "Android APP用户")
                Unicorn.openServiceActivity(this@RechargeActivity, "在线客服", source);
            }
        }
        builder.setSpan(clickableSpan, 136, 144, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(id.tvExplain).text = builder


        // The text is assigned again after the colour span is added, so the TextView shows both
        // spans.
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#0000FF")), 136, 144, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is what lets the ClickableSpan receive taps; without it the link
        // would not respond.
        findViewById<TextView>(id.tvExplain).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(id.tvExplain).text = (builder)

    }

    override fun loadData() {
        initPayNotice()
        presenter!!.loadRechargeList()
        // Checks the WeChat button directly instead of calling OnClickWx, so payType relies on its
        // initial "微信支付" to match.
        findViewById<RadioButton>(id.rb_wx).isChecked = true
    }

    /**
     * Maps payType to the type code sent to the server: "17" for WeChat and "20" for anything
     * else. The order uses the current payAmount, so the package list must have loaded first.
     */
    fun OnClick() {
        val payType_s: String
        if (payType.equals("微信支付")) {
            payType_s = "17"
        } else {
            payType_s = "20"
        }
        presenter!!.createOrder(payAmount, payType_s, "1", payType)
    }

    /**
     * Keeps the two radio buttons exclusive by hand and records the method name that OnClick
     * reads.
     */
    fun OnClickWx() {
        findViewById<RadioButton>(id.rb_wx).isChecked = true
        findViewById<RadioButton>(id.rb_zfb).isChecked = false
        payType = "微信支付"
        System.out.println("------------type>>" + payType)

    }

    fun OnClickZfb() {
        findViewById<RadioButton>(id.rb_zfb).isChecked = true
        findViewById<RadioButton>(id.rb_wx).isChecked = false
        payType = "支付宝支付"
        System.out.println("------------type>>" + payType)
    }

    override fun showWechatPay(wechatPay: WechatPayBean) {
        startWechatPay(wechatPay)
    }

    /**
     * Fills a WeChat PayReq from the order fields. packageValue is the fixed "Sign=WXPay" and sign
     * is copied from the data, so no signing happens here. sendReq only hands the request to
     * WeChat, and this method never sees the payment result.
     */
    fun startWechatPay(data: WechatPayBean) {
        val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(MusicApp.context, "YOUR_WECHAT_APP_ID")
        val req = PayReq()
        req.appId = data.appid
        req.partnerId = data.partnerid
        req.prepayId = data.prepayid
        req.nonceStr = data.noncestr
        req.timeStamp = data.timestamp
        req.packageValue = "Sign=WXPay"
        req.sign = data.sign
        iwxapi.sendReq(req)

    }

    /**
     * Shows the packages in a two-column grid and preselects index 1, taking payAmount from its
     * order_fee, so the list needs at least two entries. Each tap copies that package's fee into
     * payAmount, moves the selection and redraws the grid.
     */
    override fun showRechargeList(list: List<RechargeListBean>) {

        System.out.println("------------->" + list.size)

        val gridLayoutManager: GridLayoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(id.rv_recharge_class).layoutManager = gridLayoutManager
        var adapter = RechargeAdapter(this, list)
        findViewById<RecyclerView>(id.rv_recharge_class).adapter = adapter
        payAmount = list.get(1).order_fee.toString()
        adapter.setSelectedPosition(1)
        adapter.setOnRechargeSelectListener(object : RechargeAdapter.RechargeSelectListener {
            override fun onRechargeSelected(position: Int, lists: MutableList<RechargeListBean>) {
                val item = lists[position] // 获取选中的充值项
                setPayAmount(item.order_fee.toString())
                adapter.setSelectedPosition(position)
                adapter.notifyDataSetChanged()
            }
        })

    }

    override fun showToast(msg: String) {
        ToastUtils.showCenteredToast(msg)
    }

    override fun showPayUrl(recommend: String) {
        startAlipay(recommend)
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map
     * goes to payHandler as message what=1, which handles it on the handler's own thread.
     */
    fun startAlipay(aliPayBean: String) {
        val runnable = object : Runnable {
            override fun run() {
                val alipay = PayTask(this@RechargeActivity)
                val result: Map<String, String> = alipay.payV2(aliPayBean, true)
                Log.i("msp", result.toString())
                val msg = Message()
                msg.what = 1
                msg.obj = result
                payHandler.sendMessage(msg)
            }
        }
        val alipayThread = Thread(runnable)
        alipayThread.start()

    }


    /**
     * Called by the grid's selection listener so that OnClick sends the tapped package's fee.
     */
    fun setPayAmount(amount: String) {
        payAmount = amount
    }

    override fun onPause() {
        super.onPause()
        TCAgent.onPageEnd(this, "充值页")
    }

    override fun onResume() {
        super.onResume()
        TCAgent.onPageStart(this, "充值页")
    }


    /**
     * Main-thread EventBus subscriber. It sends ACTION_PAY_SUCCESSFUL as a local broadcast,
     * returns result code 7001 to the caller and closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccessEvent(event: PaySuccessEvent) {
        val intent = Intent("ACTION_PAY_SUCCESSFUL")
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        setResult(7001)
        this@RechargeActivity.finish()
    }

    /**
     * Built in the activity's field initializer, so it is bound to the Looper of the thread that
     * constructs the activity.
     */
    class PayResultHandler(private val activity: RechargeActivity) : Handler() {
        @SuppressLint("HandlerLeak")
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    val result = msg.obj as Map<String, String>
                    val alipayResult = PayResult(result)
                    alipayResult.result
                    //resultStatus 9000则代表支付成功
                    val resultStatus = alipayResult.resultStatus
                    Log.i(activity.logTag, resultStatus);
                    // Status "9000" posts PaySuccessEvent, which reaches paySuccessEvent and
                    // closes the screen. "6001" is reported as a cancellation, and any other
                    // status, including null, as a failure.
                    val res = if (TextUtils.equals(resultStatus, "9000")) {
                        EventBus.getDefault().post(PaySuccessEvent())
                        "支付成功"
                    } else if ("6001" == resultStatus) {
                        "您取消了支付"
                    } else {
                        "支付失败"
                    }
                    ToastUtils.showToast(activity, res)
                }
            }
        }
    }

    /**
     * Initialized when the activity is constructed, so it exists before any startAlipay call.
     */
    private val payHandler = PayResultHandler(this)

}
