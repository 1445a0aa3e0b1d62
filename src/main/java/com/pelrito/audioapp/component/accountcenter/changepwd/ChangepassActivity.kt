/*
 * Runs the change-password screen: it shows the user's masked phone number, requests an SMS code
 * and submits phone, new password and code in a password-reset request. Clicks on the submit, code
 * and visibility views feed submit, sendCode and togglePasswordVisibility, each only after
 * checking its input. Results come back through the view model's userSubject, messageSubject and
 * resultSubject, which fill the phone field, call showSnackbar and call handleResetResult.
 * Handlers are kept in two containers, this activity's disposables and the view model's, and
 * onDestroy handles both.
 */
package com.pelrito.audioapp.component.accountcenter.changepwd

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import b.a.d.e_2
import c.a_2
import com.umeng.analytics.MobclickAgent
import com.pelrito.audio.core.model.UserInfo
import com.pelrito.audio.core.result.ResetResult
import com.pelrito.audio.core.result.ResetStatus
import com.pelrito.audio.core.source.DataSource
import com.pelrito.audio.presentation.component.accountcenter.AccountCenterViewModels
import com.pelrito.audio.presentation.component.accountcenter.ChangePwdViewModel
import com.pelrito.audioapp.R
import com.pelrito.audioapp.core.app.AppInfo
import com.pelrito.audioapp.util.ApkUtils
import com.pelrito.audioapp.util.HintUtils
import com.pelrito.audioapp.util.ToastUtils
import com.pelrito.audioapp.component.MainActivity
import com.pelrito.audioapp.view.LoadingDialog
import com.pelrito.audioapp.widget.CountDownChronometer
import vcokey.io.component.util.StatusBarUtils
import vcokey.io.component.util.Validator
import java.util.concurrent.TimeUnit

class ChangepassActivity : AppCompatActivity(), View.OnFocusChangeListener {

    /**
     * Starts false to match the masked password field; togglePasswordVisibility flips it after
     * each tap.
     */
    private var passwordVisible: Boolean = false

    private val phoneInput: EditText by a_2.a(this, R.id.change_phone_number)
    private val passwordInput: EditText by a_2.a(this, R.id.change_phone_pass)
    private val codeInput: EditText by a_2.a(this, R.id.change_code)
    private val passwordToggle: ImageView by a_2.a(this, R.id.change_phone_pass_toggle)
    private val codeChronometer: CountDownChronometer by a_2.a(this, R.id.change_code_chronometer)
    private val submitButton: Button by a_2.a(this, R.id.change_submit)
    private val toolbar: Toolbar by a_2.a(this, R.id.toolbar)

    /**
     * Unmasked phone from the loaded user; empty until userSubject delivers one, and while empty
     * the typed phone is sent instead.
     */
    private var fullPhone: String = ""

    private val disposables = b.a.b.b_2()

    private val loadingDialog by lazy {
        LoadingDialog(this)
    }

    private val viewModel by lazy {
        AccountCenterViewModels.provideChangePwdViewModel(AppInfo.dataSource() as DataSource)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setupWindow(window)
        StatusBarUtils.setupStatusBar(window)
        setContentView(R.layout.activity_changepass)
        viewModel.disposables.c()
        // 是否通过重置密码跳转
        if (!intent.getBooleanExtra("reset", false)) {
            val disposable = viewModel.repository.getUser().a(ChangePwdViewModel.UserCheck)
                .c(ChangePwdViewModel.UserConsumer(viewModel))
            viewModel.disposables.a(disposable)
        }
        toolbar.title = "修改密码"
        setSupportActionBar(toolbar)
        supportActionBar?.a(true)
        supportActionBar?.a()
        // 加载条显示(过程)
        loadingDialog.setCancelable(false)
        loadingDialog.setCanceledOnTouchOutside(false)
        loadingDialog.setMessage("")
        // Each field's left drawable is saved in its tag before the focus listeners are set, so
        // onFocusChange can put it back later.
        phoneInput.tag = phoneInput.compoundDrawables[0]
        passwordInput.tag = passwordInput.compoundDrawables[0]
        codeInput.tag = codeInput.compoundDrawables[0]

        phoneInput.onFocusChangeListener = this
        passwordInput.onFocusChangeListener = this
        codeInput.onFocusChangeListener = this

        HintUtils.applyHint(phoneInput, phoneInput.hint.toString())
        HintUtils.applyHint(passwordInput, passwordInput.hint.toString())
        HintUtils.applyHint(codeInput, codeInput.hint.toString())
        // 提交按钮
        disposables.a(com.c.a.b.a_2.a(submitButton).c(e_2<Any> { this.submit() }))
        // 获得验证码按钮触发
        disposables.a(com.c.a.b.a_2.a(codeChronometer).a(TimeUnit.MILLISECONDS, b.a.a.b.a_2.a()).c(e_2<Any> { sendCode() }))
        // 密码可见性按钮
        disposables.a(
            com.c.a.b.a_2.a(passwordToggle)
                .a(TimeUnit.MILLISECONDS, b.a.a.b.a_2.a()).c(e_2<Any> { this.togglePasswordVisibility() })
        )
        // 设置秒表显示
        codeChronometer.setOnChronometerTickListener(object : CountDownChronometer.TickListener {
            // Whichever of these fires first at zero re-enables the code view and restores its
            // label, so a new code can be requested.
            override fun onTick(chronometer: CountDownChronometer) {
                if (chronometer.time == 0L) {
                    chronometer.isEnabled = true
                    chronometer.text = "获取验证码"
                }
            }

            override fun onFinish(chronometer: CountDownChronometer) {
                chronometer.isEnabled = true
                chronometer.text = "获取验证码"
            }
        })
        // 提示信息显示
        disposables.a(viewModel.messageSubject.a().a(b.a.a.b.a_2.a()).c(e_2<String?> { this.showSnackbar(it) }))
        // 重置密码结果分析
        disposables.a(viewModel.resultSubject.a().a(b.a.a.b.a_2.a()).c(e_2<ResetResult> { this.handleResetResult(it) }))
        // 手机号显示结果
        disposables.a(viewModel.userSubject.a().a(b.a.a.b.a_2.a()).c(e_2<UserInfo?> {
            // A missing user or phone lets the user type the number in.
            if (it == null || TextUtils.isEmpty(it.phone)) {
                phoneInput.setText("")
                phoneInput.isEnabled = true
            } else {
                fullPhone = it.phone
                // Masks the middle of the number: "13812345678" becomes "138****5678"; the phone
                // must have at least 7 characters or substring fails.
                val text = TextUtils.concat(
                    it.phone.substring(
                        0,
                        3
                    ), "****", it.phone.substring(7)
                )
                phoneInput.setText(text)
                phoneInput.isEnabled = false
                passwordInput.requestFocus()

            }
        }))
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.disposables.c()
        disposables.c()
    }

    /**
     * Blank fields that lose focus get their left icon back from the tag; a field gaining focus,
     * or one with text, has all its compound drawables removed.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            if ((view as EditText).text.toString().isBlank()) {
                view.setCompoundDrawablesRelative(
                    view.tag as Drawable?, null, null, null
                )
                return
            }
        }
        (view as EditText).setCompoundDrawablesRelative(null, null, null, null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button behaves like back, and the item is still passed on to the superclass.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Page-end and pause analytics calls pair with the start and resume calls in onResume under
     * the same page name.
     */
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("change password")
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        MobclickAgent.onPageStart("change password")
    }

    /**
     * Checks run in order and stop at the first failure, which shakes the button and shows a
     * snackbar instead of sending anything.
     */
    private fun submit() {
        var phone = phoneInput.text.toString().trim()
        val pass = passwordInput.text.toString().trim()
        val code = codeInput.text.toString().trim()

        // The phone format is checked only when the field is editable, because a masked number
        // would fail the check.
        if (phoneInput.isEnabled && !Validator.isPhoneNumber(phone)) {
            ApkUtils.notifyInputError(submitButton)
            showSnackbar("请正确填写手机号码")
            return
        }
        // Swaps the masked text for the real number loaded from the user.
        if (!TextUtils.isEmpty(fullPhone)) {
            phone = fullPhone
        }
        if (TextUtils.isEmpty(code)) {
            ApkUtils.notifyInputError(submitButton)
            showSnackbar("请正确填写手机验证码")
            return
        }
        // Rejects an empty password or one shorter than 6 characters after trimming.
        if (TextUtils.isEmpty(pass) || pass.length < 6) {
            ApkUtils.notifyInputError(submitButton)
            showSnackbar("请填写6-16位新密码")
            return
        }
        // The dialog stays up until showSnackbar gets a non-null message.
        loadingDialog.show()
        viewModel.disposables.a(
            viewModel.repository.api.resetPassword(phone, pass, code).a(ChangePwdViewModel.ResetPasswordConsumer(viewModel))
                .b(ChangePwdViewModel.ResetPasswordAction(viewModel))
        )
    }

    /**
     * Uses the same phone rules as submit, then starts the countdown at once without waiting for
     * the send result.
     */
    private fun sendCode() {

        var phone = phoneInput.text.toString()
        if (phoneInput.isEnabled && !Validator.isPhoneNumber(phone)) {
            ApkUtils.notifyInputError(codeChronometer)
            showSnackbar("请正确填写手机号码")
            return
        }
        if (!TextUtils.isEmpty(fullPhone)) {
            phone = fullPhone
        }
        viewModel.disposables.a(
            viewModel.repository.sendCode(phone).a(ChangePwdViewModel.SendCodeConsumer(viewModel)).b(
                ChangePwdViewModel.SendCodeAction(
                    viewModel
                )
            )
        )
        codeChronometer.isEnabled = false
        // Sets the countdown end to 120000 ms (2 × 60 × 1000), two minutes from now.
        codeChronometer.setTime(System.currentTimeMillis() + 2 * 60 * 1000L)
        codeChronometer.startCountdown()
    }

    /**
     * Shows or hides the password by switching the transformation method: the first tap removes
     * masking and shows the visible icon.
     */
    private fun togglePasswordVisibility() {
        val resId: Int

        if (passwordVisible) {
            passwordInput.transformationMethod = PasswordTransformationMethod.getInstance()
            resId = R.drawable.ic_password_invisible
        } else {
            passwordInput.transformationMethod = null
            resId = R.drawable.ic_password_visible
        }
        passwordToggle.setImageResource(resId)
        passwordVisible = !passwordVisible
    }

    /**
     * On SUCCESS, opens MainActivity in a fresh task with the old task cleared, then finishes this
     * screen; any other status only reports the message.
     */
    private fun handleResetResult(result: ResetResult) {
        when (result.status) {
            ResetStatus.SUCCESS -> {
                ToastUtils.show(applicationContext, "已重置密码, 请重新登录")
                val intent = Intent(this@ChangepassActivity, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                finish()
            }
            else -> {
            }
        }
        // Runs for every status, so the result message also closes the loading dialog.
        showSnackbar(result.message)
    }

    /**
     * A null message does nothing, so the loading dialog also stays open.
     */
    fun showSnackbar(s: String?) {
        if (s != null) {
            loadingDialog.dismiss()
            Snackbar.make(window.decorView, s, Snackbar.LENGTH_SHORT).a();
        }
    }

    companion object

}
