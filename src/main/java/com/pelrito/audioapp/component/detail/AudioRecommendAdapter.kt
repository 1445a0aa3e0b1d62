/*
 * Binds recommended AudioInfo items into the shared item_boutique row, showing title, label, a
 * "共N节" count and a cross-faded cover loaded through GlideApp. updateData replaces the whole list
 * and redraws every row.
 */
package com.pelrito.audioapp.component.detail

import android.widget.ImageView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelrito.audio.data.model.AudioInfo
import com.pelrito.audioapp.R
import vcokey.io.component.graphic.GlideApp

/**
 * ClassName: AudioRecommendAdapter
 *
 * @description 音频详情页 - 推荐列表适配器
 */

class AudioRecommendAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_boutique) {

    /**
     * Reuses the adapter's existing list when there is one, emptying it and copying the new items
     * in; only when none exists is the given list itself taken as the backing list.
     */
    fun updateData(data: List<AudioInfo>) {
        mData = mData?.apply {
            clear()
            addAll(data)
        } ?: data
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        item as AudioInfo
        helper.setText(R.id.item_boutique_title, item.title)
                .setText(R.id.item_boutique_label, item.label)
                .setText(R.id.item_boutique_status, "共${item.count}节")
        GlideApp.with(helper.itemView)
                .load(item.cover)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(helper.getView<ImageView>(R.id.item_boutique_cover))
    }
}
