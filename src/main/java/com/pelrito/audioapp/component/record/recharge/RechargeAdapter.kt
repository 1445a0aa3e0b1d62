/*
 * Binds each recharge record to one item_recharge row, writing its type, price, time and number
 * into text views.
 */
package com.pelrito.audioapp.component.record.recharge

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelrito.audio.data.model.RechargeItem
import com.pelrito.audioapp.R
import com.pelrito.audioapp.util.DurationFormatter

internal class RechargeAdapter : BaseQuickAdapter<RechargeItem, BaseViewHolder>(R.layout.item_recharge) {

    public override fun convert(helper: BaseViewHolder, item: RechargeItem) {
        helper.setText(R.id.item_recharge_type, item.type)
        // Price gets a unit suffix; time is multiplied by 1000L, so a time of 60 reaches
        // formatTime as 60000, and the product is a Long.
        helper.setText(R.id.item_recharge_price, String.format("%s 元", item.price))
                .setText(R.id.item_recharge_time, DurationFormatter.formatTime(item.time * 1000L))
                .setText(R.id.item_recharge_number, item.number)
    }
}
