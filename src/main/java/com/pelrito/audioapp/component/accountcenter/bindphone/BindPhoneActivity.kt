/*
 * Lets the user link a phone number to the account: a phone field and a code field, a countdown
 * button that requests a verification code, and a submit button that sends the bind request. Both
 * network calls go through the view model's repository, and their subscriptions are stored in the
 * view model's own disposables. Results come back through the view model's message and bindResult
 * streams. Those streams are observed on the main thread and routed to showError and
 * handleLoginResult. The activity's own disposables hold the click and stream subscriptions, and
 * both containers are cleared in onDestroy.
 */
package com.pelrito.audioapp.component.accountcenter.bindphone

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.jakewharton.rxbinding2.view.RxView
import com.umeng.analytics.MobclickAgent
import com.pelrito.audio.domain.model.ResetResult
import com.pelrito.audio.domain.model.ResetStatus
import com.pelrito.audio.domain.repository.AccountRepository
import com.pelrito.audio.presentation.component.accountcenter.BindPhoneViewModel
import com.pelrito.audio.presentation.component.accountcenter.BindPhoneViewModelFactory
import com.pelrito.audioapp.R
import com.pelrito.audioapp.app.injection.AppInfo
import com.pelrito.audioapp.util.bindHint
import com.pelrito.audioapp.util.hideKeyboard
import com.pelrito.audioapp.view.LoadingDialog
import com.pelrito.audioapp.widget.CountDownChronometer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import kotterknife.bindView
import vcokey.io.component.util.isValidPhone
import vcokey.io.component.util.setLightMode
import vcokey.io.component.util.transparent

class BindPhoneActivity : AppCompatActivity(), View.OnFocusChangeListener {
    private val mPhone: EditText by bindView(R.id.bind_phone_number)
    private val mCode: EditText by bindView(R.id.bind_code)
    private val mChronometer: CountDownChronometer by bindView(R.id.bind_code_chronometer)
    private val mSubmit: Button by bindView(R.id.bind_submit)
    private val mToolbar: Toolbar by bindView(R.id.toolbar)
    /**
     * Holds the UI-side subscriptions (two click streams and two view-model streams), kept apart
     * from the view model's request subscriptions.
     */
    private var disposables: CompositeDisposable = CompositeDisposable()
    private val mLoadingDialog: LoadingDialog by lazy { LoadingDialog(this) }
    /**
     * Built on first access, which happens in onCreate at the disposables clear call.
     */
    private val mViewModel: BindPhoneViewModel by lazy {
        BindPhoneViewModelFactory.create(AppInfo.accountRepository() as AccountRepository)
    }

    /**
     * Checks the phone first, then the code, and stops at the first failure without showing the
     * loading dialog.
     */
    private fun onSubmitClick() {
        val phoneNum: String = mPhone.text.toString()
        val validCode: String = mCode.text.toString()
        if (!phoneNum.isValidPhone()) {
            mSubmit.hideKeyboard()
            showError("请正确填写手机号码")
            return
        }
        if (TextUtils.isEmpty(validCode)) {
            mSubmit.hideKeyboard()
            Snackbar.make(mSubmit, "请填写手机验证码", Snackbar.LENGTH_SHORT).show()
            return
        }
        // The dialog stays up until showError receives a non-null message from the view model.
        mLoadingDialog.show()
        // The subscription goes into the view model's disposables, so onDestroy cancels an
        // unfinished bind request.
        mViewModel.disposables.add(mViewModel.repository.api.bindPhone(phoneNum, validCode)
                .a(BindPhoneViewModel.LoginConsumer(mViewModel))
                .b(BindPhoneViewModel.LoginErrorAction(mViewModel)))
    }

    /**
     * Only SUCCESS closes the screen, but the message is shown in every case, and showing it is
     * what dismisses the loading dialog.
     */
    private fun handleLoginResult(result: ResetResult) {
        when (result.status) {
            ResetStatus.SUCCESS -> {
                finish()
            }

            else -> {
            }
        }
        showError(result.message)
    }

    fun showError(message: String?) {
        // A null message returns before dismissing the dialog, so a null result message leaves the
        // dialog showing.
        message ?: return
        mLoadingDialog.dismiss()
        Snackbar.make(window.decorView, message, Snackbar.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.transparent()
        window.setLightMode()
        setContentView(R.layout.activity_bind_phone)
        // Drops any subscriptions the view model already holds before this screen adds new ones.
        mViewModel.disposables.clear()
        mToolbar.title = "绑定手机 "
        setSupportActionBar(mToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()
        // The dialog cannot be cancelled by the user, so the only way it closes is through
        // showError or onDestroy.
        mLoadingDialog.setCancelable(false)
        mLoadingDialog.setCanceledOnTouchOutside(false)
        mLoadingDialog.setMessage("")
        // Keep the leading icons so they can be restored when a field is left empty
        mPhone.tag = mPhone.compoundDrawables[0]
        // Index 0 is the left drawable, saved in the tag so onFocusChange can put it back.
        mCode.tag = mCode.compoundDrawables[0]
        mPhone.onFocusChangeListener = this
        mCode.onFocusChangeListener = this
        mPhone.bindHint(mPhone.hint.toString())
        mCode.bindHint(mCode.hint.toString())

        // Submit taps are not throttled, so each tap runs onSubmitClick again.
        disposables.add(RxView.clicks(mSubmit).subscribe { onSubmitClick() })

        // throttleFirst drops repeated taps within 500 ms of the first. An invalid phone returns
        // early, leaving the button enabled with no countdown.
        disposables.add(RxView.clicks(mChronometer)
                .throttleFirst(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe {
                    val phone: String = mPhone.text.toString()
                    if (!phone.isValidPhone()) {
                        mChronometer.hideKeyboard()
                        showError("请正确填写手机号码")
                        return@subscribe
                    }
                    mViewModel.disposables.add(mViewModel.repository.sendCode(phone)
                            .a(BindPhoneViewModel.SendCodeConsumer(mViewModel))
                            .b(BindPhoneViewModel.SendCodeErrorAction(mViewModel)))
                    // Lock the button for two minutes before a new code can be requested
                    mChronometer.isEnabled = false
                    // The countdown target is an absolute time. A tap at time T locks the button
                    // until T + 120000 ms, two minutes later.
                    mChronometer.setTime(System.currentTimeMillis() + 120_000L)
                    mChronometer.startCountdown()
                })

        // Both callbacks re-enable the button and restore its label, whether the end is reported
        // as a zero tick or as finish.
        mChronometer.setOnChronometerTickListener(object : CountDownChronometer.TickListener {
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

        // Results are moved to the main thread because showError and handleLoginResult touch views
        // and call finish.
        disposables.add(mViewModel.message.asFlowable().observeOn(AndroidSchedulers.mainThread())
                .subscribe { it -> showError(it) })
        disposables.add(mViewModel.bindResult.asFlowable().observeOn(AndroidSchedulers.mainThread())
                .subscribe { result -> handleLoginResult(result) })

    }

    override fun onDestroy() {
        // The dialog is dismissed before the activity is torn down, so it is not left attached to
        // a destroyed window.
        mLoadingDialog.dismiss()
        super.onDestroy()
        disposables.clear()
        // Cancels any pending bind or send-code request held by the view model.
        mViewModel.disposables.clear()
    }

    // The leading icon is shown only while the field is unfocused and blank
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        (view as EditText).setCompoundDrawablesRelative(if (hasFocus || view.text.toString().isNotBlank()) null else (view.tag as Drawable?),
                null, null, null)
    }

    /**
     * The toolbar's up arrow closes the screen, and the event is still passed to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            this.finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Ends the analytics page before pausing the session, the reverse of the order used in
     * onResume.
     */
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("bind phone")
        MobclickAgent.onPause(this)
    }

    /**
     * Resumes the session, then starts timing the "bind phone" page until the next onPause.
     */
    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        MobclickAgent.onPageStart("bind phone")
    }

    companion object Launcher {
        /**
         * Launches with an Intent that carries no extras, since the screen reads no input from it.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, BindPhoneActivity::class.java))
        }
    }
}
