/*
 * Renders one ExpenseRecord per item_expense row: the amount converted to yuan and formatted by
 * PriceFormatter, the episode count with 集, the formatted time and a cross-faded Glide cover.
 */
package com.pelrito.audioapp.component.record.expense

import android.widget.ImageView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelrito.audio.data.model.ExpenseRecord
import com.pelrito.audioapp.R
import com.pelrito.audioapp.util.DurationFormatter
import com.pelrito.audioapp.util.PriceFormatter
import vcokey.io.component.graphic.GlideApp

class ExpenseAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_expense) {

    override fun convert(helper: BaseViewHolder, item: Any) {
        item as ExpenseRecord
        // Dividing by 100f turns the stored amount into yuan as a Float, e.g. 1250 becomes 12.5.
        val priceYuan: Float = item.amount / 100f
        // The time is multiplied by the Long 1000L, so the product is computed in 64 bits and a
        // value like 1,600,000,000 does not wrap around.
        helper.setText(R.id.item_expense_record_sum, String.format("%s元", PriceFormatter.format(priceYuan)))
                .setText(R.id.item_expense_count_num, String.format("%s集", item.count))
                .setText(R.id.item_expense_time_detail, DurationFormatter.formatTime(item.time * 1000L))
        val imageView: ImageView = helper.getView(R.id.item_expense_cover)
        GlideApp.with(helper.itemView.context)
                .load(item.cover)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView)
    }
}
