package com.bradavan.lazycat.ui.search;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradavan.lazycat.bean.SearchBean;
import com.pelrito.audioapp.R;

import u2.f_2;

public class SearchAdapter extends BaseQuickAdapter<SearchBean, BaseViewHolder> {


  public SearchAdapter(int layoutResId) {
    super(layoutResId);
  }

  @Override
  protected void convert(BaseViewHolder holder, SearchBean bean) {
    holder.setText(R.id.tv_home_book_name, bean.getBook_name());
    holder.setText(R.id.tv_home_book_intro, bean.getBook_intro());
    // The square cover loads through Glide into iv_listen_h_img, with default_cover passed twice
    // to the request options.
    com.bumptech.glide.c_2.d(mContext).a(bean.getBook_cover_square()).b().a(e2.j_2.a_4).a(new f_2().b(
      R.drawable.default_cover).a(R.drawable.default_cover)
    ).a((ImageView) holder.getView(R.id.iv_listen_h_img));

    // Only the audition icon is a child click target.
    holder.addOnClickListener(R.id.iv_audition);
  }

}
