/*
 * Binds each NovelBean.DataBean to a list row: the book name and intro fill their text views, and
 * the audition icon is hidden. Glide loads the square cover and shows default_cover both while it
 * loads and if the load fails.
 */
package com.bradavan.lazycat.ui.me

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradavan.lazycat.bean.NovelBean
import com.pelrito.audioapp.R

/**
 * The layout passed in must contain tv_home_book_name, tv_home_book_intro, iv_audition and
 * iv_listen_h_img, because convert looks up each of them.
 */
class NovelBookListAdapter(layoutResId: Int, list: List<NovelBean.DataBean>) : BaseQuickAdapter<NovelBean.DataBean, BaseViewHolder>(layoutResId, list) {


    override fun convert(helper: BaseViewHolder, item: NovelBean.DataBean) {
        helper.setText(R.id.tv_home_book_name, item.book_name)
                .setText(R.id.tv_home_book_intro, item.book_intro)
                .setVisible(R.id.iv_audition, false)
        Glide.with(mContext).load(item.book_cover_square)
                .apply(RequestOptions().placeholder(R.drawable.default_cover).error(R.drawable.default_cover))
                .into(helper.getView<View>(R.id.iv_listen_h_img) as ImageView)
    }
}
