/*
 * Binds each FixedAlbumBean.DataBean to a row: its title, a square cover image, the bought count
 * and the premium total. The row's btn_fixed is registered as a child click, which
 * FixedAlbumActivity handles.
 */
package com.bradavan.lazycat.ui.main.fragment.listen

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradavan.lazycat.bean.FixedAlbumBean
import com.pelrito.audioapp.R
import android.widget.ImageView

class FixedAlbumAdapter(layoutResId: Int) : BaseQuickAdapter<FixedAlbumBean.DataBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: FixedAlbumBean.DataBean) {
        helper.setText(R.id.text_fixed_item_name,item.title)
        // The same default_cover drawable serves as placeholder while loading and as the image
        // when the load fails, including when book_cover_square is null.
        val requestOptions = RequestOptions()
            .placeholder(R.drawable.default_cover)
            .error(R.drawable.default_cover)
        val photoCoverUrl = item.book_cover_square
        val builder = mContext.run{Glide.with(this)}
            .load(photoCoverUrl)
            .apply(requestOptions)
        builder.into(helper.getView<View>(R.id.iv_listen_fixed_img) as ImageView)
        // Registering the button sends its taps to the item-child listener instead of the row's
        // item click.
        helper.addOnClickListener(R.id.btn_fixed);
        helper.setText(R.id.txt_fixed_item_num,"已购：${item.cost_num}集")
        helper.setText(R.id.txt_fixed_item_premium,"共计：${item.premium}  (金币/积分）")
    }

}
