/*
 * List adapter for recommended shelf books: each row shows the book name and its square cover,
 * with the background layout hidden.
 */
package com.bradavan.lazycat.ui.music.playpage.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradavan.lazycat.api.GlideApp;
import com.bradavan.lazycat.bean.BookShelfSyncBean;
import com.pelrito.audioapp.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestOptions;

/**
 * 列表页Adapter
 */
public class PlayersListeningAdapter extends BaseQuickAdapter<BookShelfSyncBean, BaseViewHolder> {


    public PlayersListeningAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookShelfSyncBean item) {
        helper.setText(R.id.tv_hot_item, item.getBook_name());
        helper.setGone(R.id.ll_layout_bg, false);

        // The cover loads through Glide with the default cover as both placeholder and error
        // image, so a missing or failed image still shows something; ALL keeps both source and
        // transformed images in the disk cache.
        GlideApp.with(mContext)
                .load(item.getBook_cover_square())
                .apply(new RequestOptions()
                        .error(R.drawable.default_cover)
                        .placeholder(R.drawable.default_cover))
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) helper.getView(R.id.iv_listen_h_img));
    }
}
