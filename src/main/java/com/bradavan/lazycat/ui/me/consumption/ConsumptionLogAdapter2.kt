/*
 * Section-based version of ConsumptionLogAdapter. Header rows use item_record_header and show the
 * section's header text, while item rows use item_record_chapter_detail and show the wrapped
 * ConsumeBean.DataBean. Each row is bound by either convert or convertHead, chosen by its section
 * type.
 */
package com.bradavan.lazycat.ui.me.consumption

import android.widget.TextView

import app.format.TimeFormatter

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.SectionEntity
import com.bradavan.lazycat.bean.ConsumeBean
import com.pelrito.audioapp.R

import java.util.ArrayList

class ConsumptionLogAdapter2 : BaseSectionQuickAdapter<ConsumptionLogAdapter2.ConsumptionSection, BaseViewHolder>(R.layout.item_record_chapter_detail, R.layout.item_record_header, ArrayList()) {


	override fun convert(helper: BaseViewHolder, item: ConsumptionSection?) {
		val context = helper.itemView.context
		// Every item section must wrap a ConsumeBean.DataBean in t; a null item or any other
		// payload makes this cast throw.
		val data = item?.t as ConsumeBean.DataBean
		helper.setText(R.id.item_record_detail_name, data.amount.toString())
				.setText(R.id.item_record_time_date, TimeFormatter.formatDateTime(data.timestamp * 1000L).substring(5, 11))
				.setText(R.id.item_record_time_second, TimeFormatter.formatDateTime(data.timestamp * 1000L).substring(11))
				.setText(R.id.item_record_detail_coin, data.amount.toString())
				.setText(R.id.item_record_detail_premium, data.purchase_count.toString())
	}

	override fun convertHead(holder: BaseViewHolder?, item: ConsumptionSection?) {
		// the header layout's root view is the TextView itself
		(holder?.itemView as TextView).text = item?.header
	}

	class ConsumptionSection protected constructor() : SectionEntity<Any>(null)

}
