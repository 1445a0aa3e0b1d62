/*
 * Drives a password-reset screen where the user enters a phone number, an SMS code and a new
 * password, then hands them to the injected presenter. initView wires three independent pieces: a
 * watcher that enables the submit button once the password is long enough, a watcher that enables
 * the code button for an 11-character phone number, and the code button's countdown setup. The
 * countdown's start and finish listeners flip isCodeSend, and the phone watcher reads it so that
 * typing cannot re-enable the button mid-countdown. OnClickChange validates the fields and calls
 * the presenter, whose results come back through showSuccess, showError and showPasswordChanged.
 */
package com.bradavan.lazycat.ui.my.changepsd

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import app.format.ToastUtils
import com.tendcloud.dot.DotOnclickListener
import com.tendcloud.tenddata.TCAgent
import com.bradavan.lazycat.R
import com.bradavan.lazycat.ui.base.BaseActivity
import com.bradavan.lazycat.ui.widget.CountDownTextView
import java.util.concurrent.TimeUnit
import app.di.SubScribeManageInjector

class ChangePasswordActivity: BaseActivity<ChangePasswordPresenterImpl>(), ChangePasswordView{

    // 标识验证码是否已经发送
    var isCodeSend = false

    override fun injectDependencies() {
        SubScribeManageInjector.inject(this)
    }


    override fun initView() {
        findViewById<TextView>(R.id.tv_bar_title).text="修改密码"
        findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener { finish() }
        watchPasswordInput()
        watchPhoneInput()
        setupCodeButton()
    }

    private fun watchPasswordInput() {
        val inputWatcher = object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                val loginbtn = findViewById<Button>(R.id.btn_change)
                // Every edit first disables the button, and afterTextChanged then decides whether
                // to turn it back on, so the button never stays enabled for text that has just
                // changed.
                loginbtn.isEnabled = false
            }

            override fun afterTextChanged(editable: Editable) {
                try {
                    // Length above 5 means six or more characters, counted before trimming, so six
                    // spaces enable the button even though OnClickChange trims them and then
                    // rejects the password.
                    if (findViewById<EditText>(R.id.et_change_password).text.length > 5) {
                        findViewById<Button>(R.id.btn_change).isEnabled = true
                        findViewById<Button>(R.id.btn_change).background =
                                resources.getDrawable(com.pelrito.audioapp.R.drawable.button_circle_shape_true)
                    } else {
                        findViewById<Button>(R.id.btn_change).isEnabled = false
                        findViewById<Button>(R.id.btn_change).background =
                                resources.getDrawable(com.pelrito.audioapp.R.drawable.button_circle_shape)
                    }
                } catch (e: NullPointerException) {
                }

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        }
        findViewById<EditText>(R.id.et_change_password).addTextChangedListener(inputWatcher)
    }

    private fun watchPhoneInput(){
        val inputWatcher = object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                val cv = findViewById<CountDownTextView>(R.id.cv_change_code)
                // Disabled before every phone edit; afterTextChanged below re-enables it only when
                // allowed.
                cv.isEnabled = false
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                try {
                    // 倒计时中保持不可点击，否则手机号满11位才可点击
                    val cvb = findViewById<CountDownTextView>(R.id.cv_change_code)
                    // For example, an 11-character number with no countdown running enables it,
                    // while the same number during a countdown (isCodeSend true), or a
                    // 10-character number, leaves it disabled.
                    cvb.isEnabled = !isCodeSend && findViewById<EditText>(R.id.et_change_phone).text.length==11

                } catch (e: NullPointerException) {
                }
            }

        }
        findViewById<EditText>(R.id.et_change_phone).addTextChangedListener(inputWatcher)
    }

    // 初始化“获取验证码按钮”
    private fun setupCodeButton(){
        val codeButton = findViewById<CountDownTextView>(R.id.cv_change_code)

        // The start and finish listeners keep isCodeSend in step with the countdown, and clicks
        // are turned off while it runs, so a second code cannot be requested until it ends.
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
                        // With no presenter attached the click does nothing, and no countdown
                        // starts.
                        if(presenter != null){
                            val rawPhone = findViewById<EditText>(R.id.et_change_phone).text.toString()
                            val phoneNumber = rawPhone.trim()
                            if(!TextUtils.isEmpty(phoneNumber)){
                                // The countdown starts before the request is sent and runs 10
                                // seconds here, since the time unit is seconds. Only emptiness is
                                // checked, because the 11-character rule is enforced by the
                                // watcher that enables this button.
                                findViewById<CountDownTextView>(R.id.cv_change_code).startCountDown(10)
                                presenter.sendCode(phoneNumber)
                            } else{
                                val toast = Toast.makeText(this@ChangePasswordActivity, "请正确填写手机号码", Toast.LENGTH_SHORT)
                                toast.show()
                            }
                        }
                    }

                }))
    }

    // “修改”点击事件
    fun OnClickChange(){
        val rawPhone = findViewById<EditText>(R.id.et_change_phone).text.toString()
        val phone = rawPhone.trim()
        val rawCode = findViewById<EditText>(R.id.et_change_code).text.toString()
        val code = rawCode.trim()
        val rawPassword = findViewById<EditText>(R.id.et_change_password).text.toString()
        val password = rawPassword.trim()
        // Checks run in the order phone, code, password; the first one that fails shows its toast
        // and returns without calling the presenter.
        if(TextUtils.isEmpty(phone)){
            val toast = Toast.makeText(this, "请正确填写手机号码", Toast.LENGTH_SHORT)
            toast.show()
            return
        }
        if(TextUtils.isEmpty(code)){
            val toast = Toast.makeText(this, "请填写验证码", Toast.LENGTH_SHORT)
            toast.show()
            return
        }
        // Uses the trimmed length: " abcde " trims to 5 and is rejected, 17 characters are
        // rejected, and 6 to 16 pass.
        if(TextUtils.isEmpty(password) || password.length > 16 || password.length < 6){
            val toast = Toast.makeText(this, "请填写6-16位的密码", Toast.LENGTH_SHORT)
            toast.show()
            return
        }

        // Argument order here is phone, password, code.
        presenter!!.changePassword(phone, password, code)

    }

    override fun showError(message: String?) {
        ToastUtils.showCenteredToast(message)
    }

    override fun showSuccess(message: String?) {
        // The message argument is ignored and a fixed "code sent" text is shown instead.
        val toast = Toast.makeText(this, "短信验证码已经发送到手机", Toast.LENGTH_SHORT)
        toast.show()
    }

    override fun showPasswordChanged(message: String?) {
        // Only an empty-string message keeps the screen open; any other message, including null,
        // shows the success toast and closes the screen.
        if("" != message){
            ToastUtils.showCenteredToast("密码修改成功")
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onPageStart in onResume under the same page name, so TalkingData can time
        // the page visit.
        TCAgent.onPageEnd(this, "修改密码")
    }

    override fun onResume() {
        super.onResume()
        TCAgent.onPageStart(this,"修改密码")
    }

    override fun getLayoutId(): Int {
        return com.pelrito.audioapp.R.layout.lcat_activity_change_password
    }

    override fun attachView() {
        presenter?.attachView(this)
    }
}
