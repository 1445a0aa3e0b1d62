/*
 * Binds each recommended book's name and short intro to text views and loads its square cover into
 * the row's image view with Glide. The cover is center-cropped, cached on disk in all forms
 * (DiskCacheStrategy.ALL), and shown as default_cover while it loads or if loading fails.
 */
package com.bradavan.lazycat.ui.me;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradavan.lazycat.bean.StoreRecommendBean;
import com.pelrito.audioapp.R;

import java.util.List;

public class RestricitonRecomAdapter extends BaseQuickAdapter<StoreRecommendBean.BooksBean, BaseViewHolder> {
    public RestricitonRecomAdapter(int layoutResId, List<StoreRecommendBean.BooksBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreRecommendBean.BooksBean item) {
        helper.setText(R.id.tv_book_name, item.getBook_name());
        helper.setText(R.id.tv_book_intro, item.getBook_short_intro());

        ((RequestBuilder) ((RequestBuilder) Glide.with(mContext)
                .load(item.getBook_cover_square()).centerCrop()).diskCacheStrategy(DiskCacheStrategy.ALL))
                .apply(((RequestOptions) new RequestOptions().error(R.drawable.default_cover)).placeholder(R.drawable.default_cover))
                .into((ImageView) helper.getView(R.id.iv_listen_h_img));
    }
}
