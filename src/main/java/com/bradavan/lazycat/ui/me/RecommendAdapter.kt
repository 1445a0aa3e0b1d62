/*
 * Binds BookShelfSyncBean items into lcat_home_item_hot cells, starting from an empty list. Each
 * cell shows the book name in white, passes false to setGone for ll_layout_bg, and loads the
 * square cover center-cropped, with default_cover as both placeholder and error image.
 */
package com.bradavan.lazycat.ui.me

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradavan.lazycat.api.GlideApp
import com.bradavan.lazycat.bean.BookShelfSyncBean
import com.pelrito.audioapp.R
import com.bumptech.glide.load.engine.DiskCacheStrategy

class RecommendAdapter : BaseQuickAdapter<BookShelfSyncBean, BaseViewHolder>(R.layout.lcat_home_item_hot, ArrayList<BookShelfSyncBean>()) {
    override fun convert(helper: BaseViewHolder, item: BookShelfSyncBean) {
        helper.setText(R.id.tv_hot_item, item.book_name)
                .setGone(R.id.ll_layout_bg, false)
                .setTextColor(R.id.tv_hot_item, Color.parseColor("#ffffff"))
        var option = RequestOptions().placeholder(R.drawable.default_cover)
        option = option.error(R.drawable.default_cover)
        val imageView = helper.getView<View>(R.id.iv_listen_h_img) as ImageView
        // DiskCacheStrategy.ALL keeps both the downloaded cover and its cropped version on disk,
        // so rebinding a cell can skip the network.
        GlideApp.with(mContext).load(item.book_cover_square).apply(option).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView)


    }
}
