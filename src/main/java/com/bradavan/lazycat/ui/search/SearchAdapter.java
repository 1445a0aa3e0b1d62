/*
 * Fills a search-result row with the book name, intro and a square cover loaded by Glide, and
 * exposes the audition button to the adapter's child-click listener.
 */
package com.bradavan.lazycat.ui.search;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradavan.lazycat.bean.SearchBean;
import com.pelrito.audioapp.R;

public class SearchAdapter extends BaseQuickAdapter<SearchBean, BaseViewHolder> {


  /**
   * The caller's layout must hold every id that convert uses.
   */
  public SearchAdapter(int layoutResId) {
    super(layoutResId);
  }

  @Override
  protected void convert(BaseViewHolder holder, SearchBean bean) {
    holder.setText(R.id.tv_home_book_name, bean.getBook_name());
    holder.setText(R.id.tv_home_book_intro, bean.getBook_intro());
    // Glide center-crops, caches all versions on disk, and shows default_cover both while loading
    // and when loading fails.
    Glide.with(mContext).load(bean.getBook_cover_square()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).apply(new RequestOptions().error(
      R.drawable.default_cover).placeholder(R.drawable.default_cover)
    ).into((ImageView) holder.getView(R.id.iv_listen_h_img));

    holder.addOnClickListener(R.id.iv_audition);
  }

}
