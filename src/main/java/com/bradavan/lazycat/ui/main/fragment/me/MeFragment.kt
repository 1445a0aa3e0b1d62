/*
 * The "Me" screen shows the signed-in user's nickname, ID, avatar and coin and premium balances,
 * or logged-out placeholders, and sends taps to account, recharge, welfare, help, share and
 * settings screens. Most of those taps open the login home instead when UserLoader.loginStatus is
 * false. initViews registers the fragment on EventBus and a local pay-success receiver, and
 * onDestroy unregisters both. Balances reach the views in two ways: isLoginEvent reads the
 * LitePal-stored UserInfo, and the MeView callback showUserInfo fills the same fields from a
 * UserBean. A night-mode switch writes ThemeSettings and recreates every Main2Activity.
 */
package com.bradavan.lazycat.ui.main.fragment.me

import android.content.BroadcastReceiver
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.format.AppLog
import app.format.AppUtils
import app.format.ShareUtils
import com.bumptech.glide.request.RequestOptions
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFUserInfo
import com.suke.widget.SwitchButton
import com.tendcloud.tenddata.TCAgent
import com.bradavan.lazycat.MusicApp
import com.bradavan.lazycat.R
import com.bradavan.lazycat.api.GlideApp
import com.bradavan.lazycat.bean.UserInfo
import com.bradavan.lazycat.bean.data.UserLoader.INSTANCE as UserLoader
import com.bradavan.lazycat.bean.user.UserBean
import com.bradavan.lazycat.event.LoginEvent
import com.bradavan.lazycat.event.RefreshAmount
import com.bradavan.lazycat.ui.base.BaseFragment
import com.bradavan.lazycat.ui.main.Main2Activity
import com.bradavan.lazycat.ui.main.WebActivity
import com.bradavan.lazycat.ui.me.ExchangeActivity
import com.bradavan.lazycat.ui.me.RechargeActivity
import com.bradavan.lazycat.ui.me.RechargeRecordActivity
import com.bradavan.lazycat.ui.me.UserDataActivity
import com.bradavan.lazycat.ui.me.WelfareActivity
import com.bradavan.lazycat.ui.me.premium.PresentationLogActivity
import com.bradavan.lazycat.ui.my.login.loginhome.LogingHomeActivity
import com.bradavan.lazycat.ui.settings.SettingActivity
import kotlinx.android.synthetic.main.lcat_frag_me.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import org.litepal.LitePal
import theme.ThemeSettings
import app.di.SubScribeManageInjector

class MeFragment : BaseFragment<MePresenterImpl>(), MeView {
    /**
     * Lazy, so requireActivity runs only on first use, which must come while the fragment is
     * attached; initViews and onDestroy both use it.
     */
    val localBroadcastManager by lazy {
        LocalBroadcastManager.getInstance(requireActivity())
    }

    /**
     * Assigned only in initViews, so onDestroy's unregister relies on initViews having run first.
     */
    private lateinit var mPayAmountReceiver: PayAmountReceiver

    /**
     * One Intent field shared by all click handlers; each handler overwrites it before calling
     * startActivity.
     */
    lateinit var intent: Intent

    // Recreates every open Main2Activity so the new theme mode takes effect
    private fun recreateMainActivities() {
        // Walks the global activity list by index and recreates only the Main2Activity entries,
        // leaving the others untouched.
        for (idx in MusicApp.activities.indices) {
            if (MusicApp.activities[idx] is Main2Activity) {
                MusicApp.activities[idx].recreate()
            }
        }
    }

    companion object {
        fun newInstance(): MeFragment {
            val bundle = Bundle()
            val fragment = MeFragment()
            // Sets an empty Bundle; this class reads no arguments from it.
            fragment.arguments = bundle
            return fragment
        }
    }

    internal fun OnClickCopy() {
        val cm = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies the user_id of the first stored UserInfo row. The copy icon is made visible only
        // in the logged-in branch of isLoginEvent.
        cm.setText(LitePal.findFirst(UserInfo::class.java).user_id)
        Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show()
    }

    internal fun OnClickCustomer() {
        // The app name is passed as both of the first two arguments, and the third is a fixed
        // label for the session source.
        val source = ConsultSource(getString(R.string.app_name), getString(R.string.app_name), "Android APP用户")
        Unicorn.openServiceActivity(
            activity,  // 上下文
            "在线客服",  // 聊天窗口的标题
            source // 本次会话的来源，包括发起咨询的url，title等
        )
    }


    internal fun OnClickExChange() {
        // The login gate used by most handlers: a logged-out user gets LogingHomeActivity instead
        // of the target screen.
        if (UserLoader.loginStatus) {
            intent = Intent(activity, ExchangeActivity::class.java)
        } else {
            intent = Intent(activity, LogingHomeActivity::class.java)
        }
        startActivity(intent)
    }


    internal fun OnClickHead() {
        if (UserLoader.loginStatus) {
            intent = Intent(activity, UserDataActivity::class.java)
        } else {
            intent = Intent(activity, LogingHomeActivity::class.java)
        }
        startActivity(intent)
    }

    internal fun OnClickHelpCenter() {
        // When logged in, the page opens through WebActivity, and the shared intent field is left
        // unchanged.
        if (UserLoader.loginStatus) {
            val title = getString(R.string.mine_help_center)
            val url = "https://help-center.example/main/help"
            WebActivity.companion.start(requireContext(), title, url)
        } else {
            intent = Intent(activity, LogingHomeActivity::class.java)
            startActivity(intent)
        }
    }

    fun OnClickPresentation() {
        if (UserLoader.loginStatus) {
            intent = Intent(activity, PresentationLogActivity::class.java)
        } else {
            intent = Intent(activity, LogingHomeActivity::class.java)
        }
        startActivity(intent)
    }

    fun OnClickRecharge() {
        if (UserLoader.loginStatus) {
            intent = Intent(activity, RechargeActivity::class.java)
        } else {
            intent = Intent(activity, LogingHomeActivity::class.java)
        }
        startActivity(intent)
    }

    internal fun OnClickRechargeClass() {
        if (UserLoader.loginStatus) {
            intent = Intent(activity, RechargeRecordActivity::class.java)
        } else {
            intent = Intent(activity, LogingHomeActivity::class.java)
        }
        startActivity(intent)
    }

    internal fun OnClickSetting() {
        // Settings is the one screen here that opens without a login check.
        intent = Intent(activity, SettingActivity::class.java)
        startActivity(intent)
    }

    //分享
    internal fun OnClickShare() {
        val title: String = getString(R.string.mine_share)
        val shareObj: String =
            (getString(R.string.share_book_message) + getString(R.string.share_book_url))
        // The message and URL strings are joined first, and the app name then fills the format
        // placeholder in the joined text.
        val msg: String = String.format(shareObj, getString(R.string.app_name))
        // id is the fragment's own id, as Fragment.getId returns.
        ShareUtils.share(requireContext(), title, msg, id)
    }

    internal fun OnClickUser() {
        if (UserLoader.loginStatus) {
            intent = Intent(activity, UserDataActivity::class.java)
        } else {
            intent = Intent(activity, LogingHomeActivity::class.java)
        }
        startActivity(intent)
    }

    internal fun OnClickWelfare() {
        if (UserLoader.loginStatus) {
            intent = Intent(activity, WelfareActivity::class.java)
        } else {
            intent = Intent(activity, LogingHomeActivity::class.java)
        }
        startActivity(intent)
    }

    override fun showUserInfo(user: UserBean.UseraBean) {
        tv_me_user_name!!.text = user.user_nick
        tv_me_id!!.text = "ID：${user.user_id}"
        // toLong drops any fractional part, so a coin value of 12.7 shows as "12". isLoginEvent
        // instead prints the stored value unchanged.
        tv_me_cat_money.text = user.user_coin.toLong().toString()
        tv_me_integral_number.text = user.user_premium.toLong().toString()
    }

    override fun getLayoutId(): Int {
        return R.layout.lcat_frag_me
    }

    override fun injectDependencies() {
        SubScribeManageInjector.inject(this)
    }


    override fun initViews() {
        super.initViews()
        EventBus.getDefault().register(this)
        // Mode 1 is shown as the checked state.
        switch_button.isChecked = ThemeSettings.mode == 1
        switch_button.setOnCheckedChangeListener { view, isChecked ->
            switch_button.isChecked = isChecked
            // Each branch compares with the saved mode first, so a check change that matches the
            // saved mode neither saves nor recreates anything.
            if (isChecked && ThemeSettings.mode != 1) {
                ThemeSettings.mode = 1
                ThemeSettings.save()
                recreateMainActivities()
            } else if (!isChecked && ThemeSettings.mode != 0) {
                ThemeSettings.mode = 0
                ThemeSettings.save()
                recreateMainActivities()
            }
        }
        // Calls the subscriber directly with the current status, so the header is filled before
        // any LoginEvent is posted.
        isLoginEvent(LoginEvent(UserLoader.loginStatus))
        mPayAmountReceiver = PayAmountReceiver()
        val intentFilter = IntentFilter()
        // The receiver reacts only to this one action string.
        intentFilter.addAction("ACTION_PAY_SUCCESSFUL")
        localBroadcastManager.registerReceiver(mPayAmountReceiver, intentFilter)

    }

    /**
     * Delivered on the main thread because the handler writes views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun isLoginEvent(event: LoginEvent) {
        if (event.status) {
            // A true status reads the first stored UserInfo row and fills the header, the copy
            // icon and the balances from it.
            val user = LitePal.findFirst(UserInfo::class.java)
            tv_me_user_name!!.text = user.user_nick
            tv_me_id!!.text = "ID：${user.user_id}"
            iv_me_copy!!.visibility = View.VISIBLE

            GlideApp
                .with(activity!!)
                .load(user.user_avatar)
                .apply(
                    RequestOptions()
                        .error(R.drawable.default_cover)
                        .placeholder(R.drawable.default_cover)
                        .dontAnimate()
                        .circleCrop()
                ).into(iv_me_head!!)
            tv_me_cat_money.text = "${user!!.user_coin}"
            tv_me_integral_number.text = "${user.user_premium}"
        } else {
            // A false status resets the header to login prompts, hides the copy icon, loads
            // default_cover as the avatar and sets both balances to "0".
            tv_me_user_name!!.text = "登录/注册"
            tv_me_id!!.text = "登录后，自动同步所有记录"
            iv_me_copy!!.visibility = View.GONE
            GlideApp
                .with(activity!!)
                .load(R.drawable.default_cover)
                .apply(
                    RequestOptions()
                        .error(R.drawable.default_cover)
                        .placeholder(R.drawable.default_cover)
                        .dontAnimate()
                        .circleCrop()
                ).into(iv_me_head!!)

            tv_me_cat_money.text = "0"
            tv_me_integral_number.text = "0"
        }

    }


    override fun loadData() {
        // presenter is nullable, so while it is null these calls do nothing.
        presenter?.loadUserInfo()
        presenter?.submitPendingInvite()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The Unicorn session is cleared on every attach. Fresh user info is set only when
        // UserLoader holds a stored user.
        val userBean: UserInfo? = UserLoader.user
        //清理记录
        Unicorn.logout()
        if (userBean != null) {
            val info = YSFUserInfo()
            // The JSON is assembled by hand. JSONObject.quote escapes the nickname and adds its
            // quotes, while the user ID and version name are inserted raw inside literal quotes.
            val data =
                """
            [{"key":"real_name", "value": ${JSONObject.quote(userBean.user_nick)}},
            {"index": 0, "key":"UID", "label": "用户ID", "value": "${userBean.user_id}"},
            {"index": 1, "key":"version", "label": "应用版本", "value": "${AppUtils.getVersionName(context!!)}"}]
        """
            // trimIndent removes the common leading indentation from the raw string.
            info.data = data.trimIndent() // 设置自定义资料
            info.userId = userBean.user_id.toString() // 若已登录，设置用户id
            Unicorn.setUserInfo(info)
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registrations made in initViews.
        EventBus.getDefault().unregister(this)
        localBroadcastManager.unregisterReceiver(mPayAmountReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Starts page tracking under the same label that onPause ends with.
        TCAgent.onPageStart(activity, "我的")
        // Balances and pending invites are refreshed on each resume, but only for a logged-in
        // user.
        if (UserLoader.loginStatus) {
            presenter?.submitPendingInvite()
            // The account may have changed on another screen (e.g. a new nickname).
            presenter?.loadUserInfo()
        }
    }

    override fun onPause() {
        super.onPause()
        TCAgent.onPageEnd(activity, "我的")
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshAmount(event: RefreshAmount) {
        AppLog.logMessage("mefragment-金额刷新")
        // Any RefreshAmount event reloads user info through the presenter; the event's content is
        // not read.
        presenter?.loadUserInfo()
    }

    /**
     * Inner, so it can reach the fragment's presenter. Every matching broadcast triggers a reload,
     * and the intent's extras are ignored.
     */
    private inner class PayAmountReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            presenter?.loadUserInfo()
        }
    }


}
