/*
 * Shows the logged-in user's profile (ID, nickname, phone and avatar) and offers actions to change
 * the name, rebind the phone or log out. initView sets the title and the back button, builds a
 * popup window held in two fields, and makes a tap on the user ID copy that text to the clipboard.
 * The profile is read from the first LitePal UserInfo row in onResume rather than initData, so it
 * is filled in again each time the screen returns to the foreground. onResume and onPause bracket
 * the visit with TCAgent page start and end calls.
 */
package com.bradavan.lazycat.ui.me

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import app.account.AccountHelper

import app.format.ToastUtils

import com.tendcloud.dot.DotOnclickListener
import com.tendcloud.tenddata.TCAgent
import com.bradavan.lazycat.R
import com.bradavan.lazycat.api.GlideApp
import com.bradavan.lazycat.bean.UserInfo
import com.bradavan.lazycat.bean.data.UserLoader.INSTANCE as UserLoader
import com.bradavan.lazycat.ui.base.BaseActivity
import com.bradavan.lazycat.ui.base.BasePresenter
import com.bradavan.lazycat.ui.base.PageView
import com.bradavan.lazycat.ui.my.bindphone.BindPhoneActivity
import com.bradavan.lazycat.ui.my.login.loginhome.LogingHomeActivity
import com.bradavan.lazycat.ui.widget.CustomImageView
import com.pelrito.audioapp.R as AppR

import org.litepal.LitePal

import com.bumptech.glide.request.RequestOptions

class UserDataActivity : BaseActivity<BasePresenter<PageView>>() {

	private var popupWindow: PopupWindow? = null
	private var popupView: View? = null


	override fun getLayoutId(): Int = AppR.layout.lcat_activity_user_data

	override fun initView() {
		val tv_bar_title = findViewById<TextView>(R.id.tv_bar_title)
		tv_bar_title.text = "用户资料"

		initPopupWindow()
		findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener { onBackPressed() }

		// 复制用户ID
		findViewById<TextView>(R.id.tv_user_id).setOnClickListener(
				DotOnclickListener.getDotOnclickListener(
						{
							//获取剪贴板管理器：
							val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
							// 创建普通字符型ClipData
							val mClipData = ClipData.newPlainText("user-id", findViewById<TextView>(R.id.tv_user_id).text.toString())
							// 将ClipData内容放到系统剪贴板里。
							cm.setPrimaryClip(mClipData)
							// The copied text is read from tv_user_id at click time, so it is
							// whatever onResume last wrote there, or the layout's own text when
							// nobody is logged in.
							ToastUtils.showToast(this, this.getString(AppR.string.message_text_cliped))
						}
				)
		)
	}


	override fun initData() {
	}

	override fun initListener() {

	}


	override fun onPause() {
		super.onPause()
		// The page name must match the one passed to onPageStart in onResume so the two calls pair
		// up.
		TCAgent.onPageEnd(this, "用户资料")
	}

	override fun onResume() {
		super.onResume()
		TCAgent.onPageStart(this, "用户资料")
		// The analytics start above still runs when logged out; only the view filling is skipped,
		// and the previous texts stay on screen.
		if (!UserLoader.loginStatus) return
		// Re-read on every resume, so a new name or phone saved on another screen appears when the
		// user comes back here.
		val userInfo = LitePal.findFirst(UserInfo::class.java)
		findViewById<TextView>(R.id.tv_user_id).text = userInfo.user_id
		findViewById<TextView>(R.id.tv_user_name).text = userInfo.user_nick
		findViewById<TextView>(R.id.tv_user_phone).text = userInfo.user_mobile
		// The same default_cover drawable serves as both placeholder and error image, and the
		// avatar is circle-cropped without a fade animation.
		GlideApp.with(this).load(userInfo.user_avatar).apply(RequestOptions().error(AppR.drawable.default_cover).placeholder(AppR.drawable.default_cover).dontAnimate().circleCrop()).into(findViewById<View>(R.id.cv_user_image) as CustomImageView)

	}


	fun OnClickHead() {

	}


	/**
	 * 修改昵称
	 */
	fun OnClickName() {
		startActivity(Intent(this@UserDataActivity, ModifyNameActivity::class.java))

	}

	/**
	 * 修改手机
	 */
	fun OnClickPhone() {
		startActivity(Intent(this@UserDataActivity, BindPhoneActivity::class.java))
	}

	/**
	 * 退出登录
	 */
	fun OnClickOut() {
		// Logout runs before the login screen opens, and finish removes this screen so back does
		// not return to a stale profile.
		AccountHelper.logout()
		startActivity(Intent(this@UserDataActivity, LogingHomeActivity::class.java))
		finish()

	}

	private fun initPopupWindow() {
		popupView = LayoutInflater.from(this).inflate(AppR.layout.pop_image_select, null)
		// The popup spans the full width and is only as tall as its content.
		popupWindow = PopupWindow(popupView, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
		popupWindow!!.isFocusable = true
		// The transparent background, together with isFocusable and isOutsideTouchable, lets a
		// touch outside close the popup.
		popupWindow!!.setBackgroundDrawable(ColorDrawable(0x00000000))
		popupWindow!!.isOutsideTouchable = true
		popupWindow!!.isTouchable = true
		popupWindow!!.animationStyle = AppR.style.Popwindow_anim_style
	}


	/**
	 * Only the popupView field is replaced; popupWindow keeps the view it was built with in
	 * initPopupWindow.
	 */
	fun setView(popupView: View?) {
		this.popupView = popupView
	}
}
