package com.bradavan.lazycat.ui.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradavan.lazycat.api.GlideApp;
import com.bradavan.lazycat.bean.StoreRecommendBean;
import com.pelrito.audioapp.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.format.CountFormatter;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

/**
 * Binds one hot-list book per row: the name, the formatted read count and the square cover. The
 * cover load passes default_cover to both RequestOptions calls.
 */
public class HomeHotAdapter extends BaseQuickAdapter<StoreRecommendBean.BooksBean, BaseViewHolder> {

    public HomeHotAdapter(int layoutResId, List<StoreRecommendBean.BooksBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreRecommendBean.BooksBean item) {
        helper.setText(R.id.tv_hot_item,item.getBook_name());
        // ll_layout_bg shows unless the read count formats to "0". That same formatted string
        // is still set as the count text below.
        helper.setGone(R.id.ll_layout_bg, !CountFormatter.formatCount(item.getRead_num(),4).equals("0"));
        helper.setText(R.id.tv_read_number,CountFormatter.formatCount(item.getRead_num(),4));
        GlideApp.with(mContext).load(item.getBook_cover_square())
                .centerCrop().apply(new RequestOptions()
                .error(R.drawable.default_cover)
                .placeholder(R.drawable.default_cover))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(((ImageView) helper.getView(R.id.iv_listen_h_img)));
    }
}
