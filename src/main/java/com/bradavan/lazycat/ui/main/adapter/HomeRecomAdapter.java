/*
 * Binds one recommended book per row: its name, its short intro and its square cover image.
 * BaseQuickAdapter calls convert once for each item in the data list.
 */
package com.bradavan.lazycat.ui.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradavan.lazycat.api.GlideApp;
import com.bradavan.lazycat.bean.StoreRecommendBean;
import com.pelrito.audioapp.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class HomeRecomAdapter extends BaseQuickAdapter<StoreRecommendBean.BooksBean, BaseViewHolder> {

    /**
     * The layout passed in must contain tv_book_name, tv_book_intro and iv_listen_h_img, because
     * convert looks up each of those ids.
     */
    public HomeRecomAdapter(int layoutResId, List<StoreRecommendBean.BooksBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreRecommendBean.BooksBean item) {
        helper.setText(R.id.tv_book_name,item.getBook_name());
        // Uses the short intro, while HomeBookAdapter's cards show the full book intro.
        helper.setText(R.id.tv_book_intro,item.getBook_short_intro());
        // This is the same cover request as HomeHotAdapter, except that centerCrop() is called after the
        // RequestOptions options rather than before them.
        GlideApp.with(mContext).load(item.getBook_cover_square())
                .apply(new RequestOptions()
                .error(R.drawable.default_cover)
                .placeholder(R.drawable.default_cover))
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(((ImageView) helper.getView(R.id.iv_listen_h_img)));
    }
}
