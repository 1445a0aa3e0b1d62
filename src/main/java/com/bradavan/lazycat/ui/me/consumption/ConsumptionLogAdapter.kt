/*
 * Binds each ConsumeBean.DataBean to an item_record_chapter_detail row in a list that starts
 * empty. The amount fills both the name and coin views, purchase_count fills the premium view, and
 * the timestamp is split into a date part and a time part.
 */
package com.bradavan.lazycat.ui.me.consumption

import app.format.TimeFormatter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradavan.lazycat.bean.ConsumeBean
import com.pelrito.audioapp.R

import java.util.ArrayList

class ConsumptionLogAdapter : BaseQuickAdapter<ConsumeBean.DataBean, BaseViewHolder>(R.layout.item_record_chapter_detail, ArrayList<ConsumeBean.DataBean>()) {
	override fun convert(helper: BaseViewHolder, item: ConsumeBean.DataBean) {
		val context = helper.itemView.context
		// The timestamp is multiplied by 1000L, so it is treated as seconds and the product stays
		// a Long. The formatted text is cut at index 11 (characters 5 to 10, then everything from
		// 11 on), so it must be at least 11 characters long.
		helper.setText(R.id.item_record_detail_name, item.amount.toString())
				.setText(R.id.item_record_time_date, TimeFormatter.formatDateTime(item.timestamp * 1000L).substring(5, 11))
				.setText(R.id.item_record_time_second, TimeFormatter.formatDateTime(item.timestamp * 1000L).substring(11))
				.setText(R.id.item_record_detail_coin, item.amount.toString())
				.setText(R.id.item_record_detail_premium, item.purchase_count.toString())
	}
}
