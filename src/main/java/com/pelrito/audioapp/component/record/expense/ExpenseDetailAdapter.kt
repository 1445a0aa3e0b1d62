/*
 * Shows each ExpenseDetail as its title followed by the price in yuan inside parentheses, with
 * that price part drawn in colorAccent, plus a formatted time.
 */
package com.pelrito.audioapp.component.record.expense

import android.support.v4.content.ContextCompat
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelrito.audio.data.model.ExpenseDetail
import com.pelrito.audioapp.R
import com.pelrito.audioapp.util.DurationFormatter
import com.pelrito.audioapp.util.PriceFormatter

class ExpenseDetailAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_expense_detail) {
    override fun convert(helper: BaseViewHolder, item: Any) {
        item as ExpenseDetail
        //金额以分为单位，换算成元
        val price = item.amount / 100f
        val priceFormat = String.format("%s (%s元)", item.title, PriceFormatter.format(price))
        val s = SpannableString(priceFormat)
        // The span starts at the title's length and runs to the end. For the title "第3集" it starts
        // at index 3 and covers the space and the whole "(…元)" suffix, leaving the title
        // uncolored.
        s.setSpan(ForegroundColorSpan(ContextCompat.getColor(helper.itemView.context, R.color.colorAccent)), item.title.length, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        helper.setText(R.id.item_expense_detail_title, s)
                .setText(R.id.item_expense_detail_time, DurationFormatter.formatTime(item.time * 1000L))
    }
}
