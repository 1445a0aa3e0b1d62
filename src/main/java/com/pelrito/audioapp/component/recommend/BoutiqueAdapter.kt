/*
 * Fills the item_boutique row for AutoSubscribeCourse items, with title, label, a "共N集" episode
 * count and a cross-faded cover loaded with GlideApp.
 */
package com.pelrito.audioapp.component.recommend

import android.widget.ImageView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelrito.audio.data.model.AutoSubscribeCourse
import com.pelrito.audioapp.R
import vcokey.io.component.graphic.GlideApp

class BoutiqueAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_boutique) {

    override fun convert(helper: BaseViewHolder, item: Any) {
        // The list is typed Any, so any other item type reaching this cast throws
        // ClassCastException.
        item as AutoSubscribeCourse
        helper.setText(R.id.item_boutique_title, item.title)
                .setText(R.id.item_boutique_label, item.label)
                .setText(R.id.item_boutique_status, String.format("共%s集", item.count))
        val cover: ImageView = helper.getView(R.id.item_boutique_cover)
        // Glide is bound to the row's context here rather than to the view, unlike the detail
        // page's recommend adapter.
        GlideApp.with(helper.itemView.context)
                .load(item.cover)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(cover)
    }
}
