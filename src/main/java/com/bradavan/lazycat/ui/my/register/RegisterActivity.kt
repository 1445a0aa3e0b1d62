/*
 * Drives a sign-up screen that collects a phone number, SMS code, password and nickname, and
 * passes them with a device UUID to the injected presenter. initView sets up the code button's
 * countdown, a phone watcher that enables that button for 11-character numbers, and a password
 * watcher that enables the register button at six characters. isCodeSend is written by the
 * countdown listeners and read by the phone watcher, while isHidden tracks the show/hide toggle
 * for the password field. OnClickRegister filters and validates input before calling the
 * presenter, and a successful result is reported to TalkingData, a close action is broadcast, and
 * the screen finishes.
 */
package com.bradavan.lazycat.ui.my.register

import android.content.Intent
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.format.DeviceUuidUtil
import app.format.ToastUtils
import com.tendcloud.dot.DotOnclickListener
import com.tendcloud.tenddata.TCAgent
import com.tendcloud.tenddata.TDAccount
import com.bradavan.lazycat.R
import com.bradavan.lazycat.bean.RegisterBean
import com.bradavan.lazycat.ui.base.BaseActivity
import com.bradavan.lazycat.ui.widget.CountDownTextView
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import app.di.SubScribeManageInjector

class RegisterActivity: BaseActivity<RegisterPresenterImpl>(), RegisterView{
    // 下次点击时是否隐藏密码
    private var isHidden = false

    // 验证码是否已发送
    var isCodeSend = false

    override fun injectDependencies() {
        SubScribeManageInjector.inject(this)
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_bar_title).text = "注册"
        findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener { finish() }
        setupCodeButton()
        watchPhoneInput()
        watchPasswordInput()

    }

    private fun watchPhoneInput() {
        val inputWatcher = object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                val cv = findViewById<CountDownTextView>(R.id.cv_register_code)
                // Disabled before each phone edit so that afterTextChanged alone decides the final
                // state.
                cv.isEnabled = false
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                try {
                    // 倒计时中保持不可点击，否则手机号满11位才可点击
                    val cvb = findViewById<CountDownTextView>(R.id.cv_register_code)
                    // Enabled only when no countdown is running and the raw text is exactly 11
                    // characters; a 12th character or a running countdown keeps it disabled.
                    cvb.isEnabled = !isCodeSend && findViewById<EditText>(R.id.et_register_phone).text.length==11
                } catch (e: NullPointerException) {
                }
            }

        }
        findViewById<EditText>(R.id.et_register_phone).addTextChangedListener(inputWatcher)
    }

    private fun watchPasswordInput() {
        val inputWatcher = object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
                val btn = findViewById<Button>(R.id.btn_register)
                // Same pattern as the phone field: disable first, then afterTextChanged re-enables
                // it for passwords of six or more untrimmed characters.
                btn.isEnabled = false
            }

            override fun afterTextChanged(editable: Editable?) {
                try {
                    if (findViewById<EditText>(R.id.et_register_password).text.length > 5) {
                        findViewById<Button>(R.id.btn_register).isEnabled = true
                        findViewById<Button>(R.id.btn_register).background =
                                resources.getDrawable(com.pelrito.audioapp.R.drawable.button_circle_shape_true)
                    } else {
                        findViewById<Button>(R.id.btn_register).isEnabled = false
                        findViewById<Button>(R.id.btn_register).background =
                                resources.getDrawable(com.pelrito.audioapp.R.drawable.button_circle_shape)
                    }
                } catch (e: NullPointerException) {
                }

            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

        }
        findViewById<EditText>(R.id.et_register_password).addTextChangedListener(inputWatcher)
    }

    // 初始化“获取验证码按钮”
    private fun setupCodeButton(){
        val codeButton = findViewById<CountDownTextView>(R.id.cv_register_code)

        // isCodeSend is set true when the countdown starts and false when it finishes, which is
        // what keeps the phone watcher from re-enabling the button while counting.
        codeButton.setNormalText("获取验证码")
                .setCountDownText("重新获取(", "s)")
                .setKeepCountDownOnClose(false)
                .setClickableDuringCountDown(false)
                .setShowFormattedTime(false)
                .setTimeUnit(TimeUnit.SECONDS)
                .setOnCountDownStartListener { isCodeSend = true }
                .setOnCountDownFinishListener { isCodeSend = false }
                .setOnClickListener(DotOnclickListener.getDotOnclickListener(object: View.OnClickListener{
                    override fun onClick(v: View?) {
                        val presenter = presenter
                        // Without a presenter the click is ignored and no countdown starts.
                        if(presenter != null){
                            val rawPhone = findViewById<EditText>(R.id.et_register_phone).text.toString()
                            val phoneNumber = rawPhone.trim()
                            if(!TextUtils.isEmpty(phoneNumber)){
                                // A 60-second countdown starts before the code request. Only
                                // emptiness is checked, because the 11-character rule is enforced
                                // by the watcher that enables this button.
                                findViewById<CountDownTextView>(R.id.cv_register_code).startCountDown(60)
                                presenter.sendVerifyCode(phoneNumber)
                            } else{
                                ToastUtils.showCenteredToast("请正确填写手机号码")
                            }
                        }
                    }

                }))
    }

    fun OnClickPwdClear(){
        // isHidden starts false, so the first click removes the transformation to show the
        // password and sets the visible icon; the flip below makes the next click mask it again.
        if(isHidden){
            findViewById<EditText>(R.id.et_register_password).transformationMethod = PasswordTransformationMethod.getInstance()
            findViewById<ImageView>(R.id.iv_pwdClear).setImageResource(com.pelrito.audioapp.R.drawable.ic_password_invisible)
        } else{
            findViewById<EditText>(R.id.et_register_password).transformationMethod = null
            findViewById<ImageView>(R.id.iv_pwdClear).setImageResource(com.pelrito.audioapp.R.drawable.ic_password_visible)
        }
        isHidden = !isHidden
        val pwd = findViewById<EditText>(R.id.et_register_password).text
        if(pwd != null){
            // Puts the cursor after the last character, since swapping the transformation method
            // can move it.
            Selection.setSelection(pwd, pwd.length)
        }
    }

    // “注册”事件绑定
    fun OnClickRegister(){
        var rawPhone = findViewById<EditText>(R.id.et_register_phone).text.toString()
        val phone = rawPhone.trim()
        var rawCode = findViewById<EditText>(R.id.et_register_code).text.toString()
        val code = rawCode.trim()
        var rawPassword= findViewById<EditText>(R.id.et_register_password).text.toString()
        val password = rawPassword.trim()
        val rawUserName = findViewById<EditText>(R.id.et_register_nickname).text.toString()
        val nickname = rawUserName.trim()
        // Rejects any nickname that NicknameFilter would change: "cat_1" filters to "cat1" and
        // fails, and so does "a b" because the space is removed. An empty nickname equals its
        // filtered form, so it passes here and is caught by the empty check below.
        if(!nickname.equals(NicknameFilter(nickname))){
            ToastUtils.showCenteredToast("请输入正确的昵称，只允许字母、数字和汉字")
            return
        }
        // The remaining checks run in the order phone, nickname, code, password; the first failure
        // shows a centered toast and returns.
        if(TextUtils.isEmpty(phone)){
            ToastUtils.showCenteredToast("请正确填写手机号码")
            return
        }
        if (TextUtils.isEmpty(nickname)){
            ToastUtils.showCenteredToast("请填写昵称")
            return
        }
        if(TextUtils.isEmpty(code)){
            ToastUtils.showCenteredToast("请填写验证码")
            return
        }
        // The trimmed password must be 6 to 16 characters long, while the button watcher only
        // required six untrimmed ones.
        if(TextUtils.isEmpty(password) || password.length > 16 || password.length < 6){
            ToastUtils.showCenteredToast("请填写6-16位的密码")
            return
        }
        println("--------nickname--${nickname}")

        // The device UUID goes to the presenter as the fifth argument, after phone, code, password
        // and nickname.
        val id = DeviceUuidUtil.getDeviceUUID(this)
        presenter!!.register(phone, code, password, nickname, id)
    }

    override fun showRegisterResult(result: RegisterBean) {
        ToastUtils.showCenteredToast("账号注册成功")
        // 调用TalkingData注册事件
        TCAgent.onRegister(result.user.user_id, TDAccount.AccountType.REGISTERED, result.user.user_nick)
        // 关闭广播
        val intent = Intent()
        // Sends a broadcast with this action so that any receiver registered for it can react
        // before this screen finishes itself.
        intent.action = "com.cat.close.activity"
        sendBroadcast(intent)
        finish()
    }

    override fun showError(message: String) {
        ToastUtils.showCenteredToast(message)
    }

    override fun onPause() {
        super.onPause()
        // Page-end tracking that matches onPageStart in onResume under the same "注册" name.
        TCAgent.onPageEnd(this,"注册")
    }

    override fun onResume() {
        super.onResume()
        TCAgent.onPageStart(this,"注册")
    }

    override fun getLayoutId(): Int {
        return com.pelrito.audioapp.R.layout.activity_register
    }

    override fun attachView() {
        presenter?.attachView(this)
    }

    // 去掉字母、数字和汉字以外的字符
    private object NicknameFilter: (String) -> String{
        override fun invoke(str: String): String {
            val p = Pattern.compile("[^a-zA-Z0-9\u4e00-\u9fa5]")
            val m = p.matcher(str)
            return m.replaceAll("").trim()
        }
    }
}
