/*
 * Shows the outcome of a payment: the result text, the amount with a ¥ prefix and the payment
 * method are read as string extras from the launching intent. Both the toolbar's navigation icon
 * and the page button just go back.
 */
package com.pelrito.audioapp.component.payment

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.TextView
import com.pelrito.audioapp.R
import kotterknife.bindView
import vcokey.io.component.utils.StatusBarUtils

class PayResultActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setupStatusBar(window)
        StatusBarUtils.setupStatusBarText(window)
        setContentView(R.layout.pay_result_act)
        // A missing extra is rendered by the string template as the literal text "null".
        mResultText.text = "${intent.getStringExtra(RESULT_TEXT)}"
        mAmount.text = "¥${intent.getStringExtra(PAY_AMOUNT)}"
        mType.text = "${intent.getStringExtra(TYPE)}"
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        mButton.setOnClickListener { onBackPressed() }

    }

    /**
     * These views are bound lazily on first access, so they are usable only after setContentView
     * in onCreate.
     */
    private val mResultText by bindView<TextView>(R.id.pay_result_text)
    private val mAmount by bindView<TextView>(R.id.pay_result_amount)
    private val mType by bindView<TextView>(R.id.pay_result_type)
    private val mToolbar by bindView<Toolbar>(R.id.toolbar)
    private val mButton by bindView<View>(R.id.pay_result_button)

    companion object {
        //支付结果
        private const val RESULT_TEXT = "result_text"
        //支付金额
        private const val PAY_AMOUNT = "pay_amount"
        //支付方式
        private const val TYPE = "tyep"
    }
}
