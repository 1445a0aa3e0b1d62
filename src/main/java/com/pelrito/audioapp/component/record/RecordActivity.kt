/*
 * Hosts either the expense or the recharge record list, chosen by the integer "recordType" extra.
 * 1 picks ExpenseFragment with the title 消费记录, and 2 picks RechargeFragment with 充值记录. Any other
 * value, including the -1 default when the extra is absent, sets no title and shows no fragment.
 * Umeng session tracking is paired across onResume and onPause.
 */
package com.pelrito.audioapp.component.record

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import com.umeng.analytics.MobclickAgent
import com.pelrito.audioapp.R
import com.pelrito.audioapp.component.record.expense.ExpenseFragment
import com.pelrito.audioapp.component.record.recharge.RechargeFragment
import vcokey.io.component.utils.StatusBarUtils

/**
 * ClassName: RecordActivity
 *
 * @description 充值/消费记录页
 */
class RecordActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setupStatusBar(window)
        StatusBarUtils.setupStatusBarText(window)
        setContentView(R.layout.activity_record)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            a(true)
            a()
        }
        supportFragmentManager.a().apply {
            when (intent.getIntExtra("recordType", -1)) {
                1 -> {
                    supportActionBar?.a("消费记录")
                    // A new ExpenseFragment is built only on a first launch, when
                    // savedInstanceState is null; after recreation none is created here.
                    if (savedInstanceState == null) a(R.id.container, ExpenseFragment(), ExpenseFragment::class.java.simpleName)
                }
                2 -> {
                    supportActionBar?.a("充值记录")
                    if (savedInstanceState == null) a(R.id.container, RechargeFragment(), RechargeFragment::class.java.simpleName)
                }
                else -> {
                }
            }
            c()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        // The home button is handled by onBackPressed, yet the result still comes from super
        // rather than being true.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()

        MobclickAgent.onResume(this)
    }

    companion object
}
