/*
 * Renders the hot-search ranking: each row shows a book name, a 1-based rank and a background
 * badge for the top three.
 */
package com.bradavan.lazycat.ui.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradavan.lazycat.bean.BookShelfSyncBean;
import com.pelrito.audioapp.R;

import java.util.List;

public final class HotSearchAdapter extends BaseQuickAdapter<BookShelfSyncBean, BaseViewHolder> {

  public HotSearchAdapter(List<? extends BookShelfSyncBean> hotsearchInfo) {
    super(R.layout.lcat_item_search_hot, (List<BookShelfSyncBean>) hotsearchInfo);
  }


  @Override
  protected void convert(BaseViewHolder holder, BookShelfSyncBean item) {
    holder.setText(R.id.tv_title, item.getBook_name());

    // Layout positions start at 0. Position 0 shows 1 on the red drawable, 1 on orange and 2 on
    // yellow, while position 7 shows 8 on gray.
    int number = holder.getLayoutPosition() + 1;
    holder.setBackgroundRes(R.id.tv_number, number == 1
      ? R.drawable.bg_item_search_red
      : number == 2 ? R.drawable.bg_item_search_orange
      : number == 3 ? R.drawable.bg_item_search_yellow
      : R.drawable.bg_item_search_gray);
    holder.setText(R.id.tv_number, String.valueOf(number));
    // Title taps go to the adapter's child-click listener.
    holder.addOnClickListener(R.id.tv_title);
  }
}
