/*
 * Shows a purchase dialog with a product's price and the user's balance, and either charges the
 * balance or offers recharge tiers paid through WeChat Pay or Alipay. The caller sets the product
 * fields through showPurchase. onCreate attaches a PurchasePresenterImpl, onCreateDialog builds
 * the views from those fields, and onResume asks the presenter to load data, which is shown
 * through the PurchaseView callbacks. Tapping a tier asks the presenter to create an order, and
 * showWechatPay or showAlipayInfo start the matching SDK with the order data they receive. Alipay
 * results reach the main thread through payHandler, and on success a PaySuccessEvent is posted
 * that this dialog also handles.
 */
package com.bradavan.lazycat.ui.music.subscribe

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import alipay.PayResult

import app.format.AppLog
import app.format.Debouncer
import app.format.ToastUtils

import com.alipay.sdk.app.PayTask
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tendcloud.dot.DotOnclickListener
import com.tendcloud.tenddata.TCAgent
import com.bradavan.lazycat.MusicApp
import com.bradavan.lazycat.bean.RechargeListBean
import com.bradavan.lazycat.bean.WechatPayBean
import com.bradavan.lazycat.bean.data.AutoSubLoader.INSTANCE as AutoSubLoader
import com.bradavan.lazycat.bean.user.UserBean
import com.bradavan.lazycat.event.PaySuccessEvent
import com.bradavan.lazycat.ui.me.RechargeActivity
import com.pelrito.audioapp.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.HashMap

class PurchaseInfoDialog : DialogFragment(),
    PurchaseView {
  private var titleTv: TextView ?= null
  private var priceTv: TextView ?= null
  private var balanceTv: TextView ?= null
  private var payButton: Button ?= null
  private var closeButton: ImageView ?= null
  private var  mSubscribeCheckBox: AppCompatCheckBox ?= null
  private var rechargeLayout: LinearLayout? = null
  private var purchaseList: RecyclerView? = null
  private var wxRadio: RadioButton? = null
  private var alipayRadio : RadioButton? = null
  private var presenter: PurchasePresenterImpl ?= null
  private var adapter : PurchaseInfoAdapter? =null
  /**
   * Shown in the price text and compared in showUserInfo against the sum of coins and premium
   * points.
   */
  private var purchasePrice : Long = 0
  private var autoSubId : Long = 0

  private var payCallback: View.OnClickListener? = null
  /**
   * Set only by showUserInfo. It starts false, so a pay tap before the balance arrives takes the
   * recharge branch.
   */
  private var hasEnoughBalance:Boolean = false
  /**
   * Holds one of two labels. showRechargeList compares it by string equality, sending channel "17"
   * for the WeChat label and "20" for anything else, and passes it on to createOrder.
   */
  var payType:String = "微信支付"
  @SuppressLint("HandlerLeak")
  private val payHandler: Handler = object : Handler() {
    override fun handleMessage(msg: Message) {
      when (msg.what) {
        1 -> {
          val payResult = PayResult(msg.obj as Map<String, String>)
          payResult.getResult()
          val resultStatus = payResult.getResultStatus()
          // Status "9000" posts PaySuccessEvent and a success toast, "6001" shows a cancel toast,
          // and every other value, including null, shows a failure toast.
          if (TextUtils.equals(resultStatus, "9000")) {
            //支付成功
            EventBus.getDefault().post(PaySuccessEvent())
            ToastUtils.showCenteredToast("充值成功")
          } else {
            if ("6001" == resultStatus) {
              ToastUtils.showCenteredToast("您取消了支付")
            } else {
              ToastUtils.showCenteredToast("充值失败")
            }
          }
        }
      }
    }

  }
  /**
   * A separate guard from clickGuard, so tier taps and pay-button taps are debounced
   * independently.
   */
  private var itemClickGuard = Debouncer()

  private val clickGuard = Debouncer()
  private fun initViews(contentView: View) {
    AppLog.logMessage("initView")
    titleTv = contentView.findViewById(R.id.purchase_info_title)
    priceTv = contentView.findViewById(R.id.purchase_info_price)
    balanceTv = contentView.findViewById(R.id.purchase_info_balance)
    payButton = contentView.findViewById(R.id.purchase_info_button)
    closeButton = contentView.findViewById(R.id.purchase_info_close)
    mSubscribeCheckBox = contentView.findViewById(R.id.subscribe_checkbox)
    rechargeLayout = contentView.findViewById(R.id.ll_dialog_cz)
    purchaseList = contentView.findViewById(R.id.rvPurchase)
    wxRadio = contentView.findViewById(R.id.rb_wx)
    alipayRadio = contentView.findViewById(R.id.rb_zfb)
    // Preselects WeChat so the radio matches payType's initial value.
    wxRadio!!.isChecked = true
    val linearLayoutManager = LinearLayoutManager(activity)
    purchaseList!!.layoutManager = linearLayoutManager
    adapter = PurchaseInfoAdapter()
    purchaseList!!.adapter = adapter
    payType = "微信支付"
    // Each radio click checks its own button, clears the other and updates payType, which keeps
    // the two choices exclusive by hand.
    wxRadio!!.setOnClickListener (DotOnclickListener.getDotOnclickListener(object : View.OnClickListener{
      override fun onClick(p0: View?) {
        wxRadio!!.isChecked = true
        alipayRadio!!.isChecked = false
        payType = "微信支付"
        println("------------type>>微信支付")
      }
    }))
    alipayRadio!!.setOnClickListener(DotOnclickListener.getDotOnclickListener(object : View.OnClickListener{
      override fun onClick(p0: View?) {
        alipayRadio!!.isChecked = true
        wxRadio!!.isChecked = false
        payType = "支付宝支付"
        println("------------type>>支付宝支付")
      }
    }))
    payButton!!.setOnClickListener(DotOnclickListener.getDotOnclickListener(object : View.OnClickListener{
      override fun onClick(p0: View?) {
        if (clickGuard.isDebounced()) return
        // The balance branch saves the auto-subscribe choice first and then runs the caller's
        // payCallback, which performs the actual charge.
        if (hasEnoughBalance) {
          TCAgent.onEvent(activity, "充值弹窗", "付费订购")
          AutoSubLoader.updateAutoSubInfo(autoSubId, productTitle, mSubscribeCheckBox!!.isChecked, productName)
          if (payCallback != null) payCallback!!.onClick(payButton!!)
        } else {
          // Without enough balance, RechargeActivity starts for result with request code 7000 from
          // the hosting activity.
          var intent = Intent(activity, RechargeActivity::class.java)
          activity!!.startActivityForResult(intent,7000)
        }
        // Runs in both branches, so the dialog closes after any pay tap that passes the guard.
        dismiss()
      }
    }))
    closeButton!!.setOnClickListener(DotOnclickListener.getDotOnclickListener(object : View.OnClickListener{
      override fun onClick(p0: View?) {
        TCAgent.onEvent(activity, "充值弹窗", "付费弹窗关闭")
        dismiss()
      }
    }))

    // Reads fields that showPurchase set before show. For example, a price of 60 displays "60
    // 金币/积分".
    titleTv!!.text = productTitle
    priceTv!!.text = "$purchasePrice 金币/积分"
    // With no saved auto-subscribe entry for autoSubId, the checkbox defaults to checked.
    var autoSubBean = AutoSubLoader.findAutoSubBean(autoSubId)
    if (autoSubBean != null){
      mSubscribeCheckBox!!.isChecked = autoSubBean.is_subscribe()
    }else{
      mSubscribeCheckBox!!.isChecked = true
    }
  }

  /**
   * The listener is invoked with payButton as its view, and only when the balance covers the
   * price.
   */
  fun setPayCallback(clickListener: View.OnClickListener) {
    payCallback = clickListener
  }

  private fun  clearViewCache() {
      viewCache?.clear()
  }

  companion object Factory{
    fun createFragment():PurchaseInfoDialog {
      return PurchaseInfoDialog();
    }
  }

  private var productTitle = ""
  private var productName = ""

  fun showPurchase(
      fragmentManager: FragmentManager?,
      tag: String?,
      productTitle: String,
      purchasePrice: Long,
      autoSubId: Long,
      productName: String,
  ) {
    try {
      this.productTitle = productTitle
      this.purchasePrice = purchasePrice
      this.autoSubId = autoSubId
      this.productName = productName
      val fragmentTransaction = fragmentManager!!.beginTransaction()
      // Removes any existing instance of this fragment from the manager before showing it again.
      fragmentTransaction.remove(this)
      fragmentTransaction.commit()
      super.show(fragmentManager,tag)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  override fun showWechatPay(wechatPayBean: WechatPayBean ) {
    launchWechatPay(wechatPayBean)
  }

  // 启动微信支付流程
  fun launchWechatPay(wechatPayBean: WechatPayBean) {
    // A new API object is created on every call, using the application context.
    val api =  WXAPIFactory.createWXAPI(MusicApp.context, "YOUR_WECHAT_APP_ID")
    val request = PayReq()
    request.appId = wechatPayBean.appid
    request.partnerId = wechatPayBean.partnerid
    request.prepayId = wechatPayBean.prepayid
    request.nonceStr = wechatPayBean.noncestr
    request.timeStamp = wechatPayBean.timestamp
    // packageValue is fixed. The remaining fields are copied unchanged from the server-provided
    // bean.
    request.packageValue = "Sign=WXPay"
    request.sign = wechatPayBean.sign
    api.sendReq(request)
  }

  // 启动支付宝支付流程
  fun launchAliPay(aliPayStr: String) {
    // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result map goes
    // back to the main thread through payHandler.
    val payRunnable = Runnable {
      val alipay = PayTask(activity)
      val result = alipay.payV2(aliPayStr, true)
      Log.i("msp", result.toString())
      val msg = Message()
      msg.what = 1
      msg.obj = result
      payHandler.sendMessage(msg)
    }
    val payThread = Thread(payRunnable)
    payThread.start()
  }


  private var viewCache: HashMap<Any,Any>? = null

  override fun showUserInfo(userBean: UserBean.UseraBean) {
    balanceTv!!.text = "金币：${userBean.user_coin}" + "  , 积分：${userBean.user_premium}"
    // For example, 30 coins plus 20 points is 50, which is below a price of 60. The recharge tiers
    // are then shown and the pay button is hidden.
    if (userBean.user_coin + userBean.user_premium < purchasePrice) {
      rechargeLayout!!.visibility = View.VISIBLE
      payButton!!.visibility = View.GONE
      hasEnoughBalance = false
    } else {
      rechargeLayout!!.visibility = View.GONE
      payButton!!.visibility = View.VISIBLE
      hasEnoughBalance = true
    }
  }

  override fun showRechargeList(listBeans: List<RechargeListBean>) {
    // An empty list only shows a network toast and returns, leaving the adapter data and the click
    // listener untouched.
    if (listBeans.isEmpty()) {
      ToastUtils.showCenteredToast("网络不给力,请检查网络!")
      return
    }
    // 多于三档时只展示第二、三档，点击位置需偏移一位
    if(listBeans.size>3){
      adapter!!.setNewData(listBeans.subList(1,3))
    }else{
      adapter!!.setNewData(listBeans)
    }
    adapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
      override fun onItemClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        var positionNew = position
        if (listBeans.size > 3) {
          if (itemClickGuard.isDebounced()) return
          if(payType == "微信支付"){
            presenter!!.createOrder(
              listBeans[positionNew + 1].order_fee.toString(),
              "17", listBeans[positionNew + 1].type.toString(),
              payType
            )
          }else{
            presenter!!.createOrder(
              listBeans[positionNew + 1].order_fee.toString(),
              "20", listBeans[positionNew + 1].type.toString(),
              payType
            )
          }
          // Shifted after the order so that the analytics event below logs the same tier that was
          // ordered.
          positionNew = position +1
        } else {
          if (itemClickGuard.isDebounced()) return
          if(payType == "微信支付"){
            presenter!!.createOrder(
              listBeans[positionNew].order_fee.toString(),
              "17", listBeans[positionNew].type.toString(),
              payType
            )
          }else{
            presenter!!.createOrder(
              listBeans[positionNew].order_fee.toString(),
              "20", listBeans[positionNew].type.toString(),
              payType
            )
          }
        }
        // Logs the fee of the tapped tier, using positionNew so the index matches the order.
        TCAgent.onEvent(activity, "充值弹窗", "充值档位："+listBeans[positionNew].order_fee.toString())
    }
    })
  }

  override fun showAlipayInfo(alipayInfo: String) {
    launchAliPay(alipayInfo)
  }

  /**
   * The presenter and the EventBus registration are set up here and released in onDetach and
   * onDestroy.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    presenter = PurchasePresenterImpl()
    EventBus.getDefault().register(this)
    presenter?.attachView(this)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val appCompatDialog = Dialog(requireContext())
    appCompatDialog.setCanceledOnTouchOutside(true)
    val contentView = View.inflate(context, R.layout.lcat_dialog_puchase_info, null)
    initViews(contentView)
    appCompatDialog.setContentView(contentView)
    // The transparent window background removes the default dialog frame around the inflated
    // layout.
    appCompatDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    return appCompatDialog
  }

  override fun onDestroy() {
    super.onDestroy()
    EventBus.getDefault().unregister(this)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    clearViewCache()
  }

  override fun onDetach() {
    super.onDetach()
    presenter?.detachView()
  }

  override fun onResume() {
    super.onResume()
    // Requests data every time the dialog resumes, including after returning from
    // RechargeActivity.
    presenter?.loadPurchaseData()
  }

  override fun onStart() {
    super.onStart()
    // Uses the full screen width. For example, 1080 px wide gives a dialog 820 px wide.
    val width = Resources.getSystem().displayMetrics.widthPixels
    dialog?.window?.setLayout((width * 0.76).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
  }

  /**
   * Runs on the main thread. It uses activity!!, so it throws if the fragment is detached when the
   * event arrives.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun paySuccessEvent(event: PaySuccessEvent) {
    println("------------type1111")
    // Saves the current checkbox state as the auto-subscribe choice for this product once payment
    // succeeds.
    AutoSubLoader.updateAutoSubInfo(autoSubId, productTitle, mSubscribeCheckBox!!.isChecked,productName)
    // 广播支付成功
    val intent = Intent("ACTION_PAY_SUCCESSFUL")
    val receiver = LocalBroadcastManager.getInstance(activity!!)
    receiver.sendBroadcast(intent)
    // Sets result code 7001 on the hosting activity after the local broadcast is sent.
    activity!!.setResult(7001)
  }

  // A dialog shows no loading or error panel.
  override fun showLoading() {}

  /**
   * Left empty, like the other two view callbacks here.
   */
  override fun showError() {}

  override fun hideLoading() {}
}
