/*
 * Shows each saved search title as a row with a delete target and a search target.
 */
package com.bradavan.lazycat.ui.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradavan.lazycat.bean.SearchHistoryBean;
import com.pelrito.audioapp.R;

import java.util.List;

public final class SearchHistoryAdapter
  extends BaseQuickAdapter<SearchHistoryBean, BaseViewHolder> {

  public SearchHistoryAdapter(List<SearchHistoryBean> suggestions) {super(R.layout
    .item_search_suggestion, suggestions);}

  @Override
  protected void convert(BaseViewHolder holder, SearchHistoryBean item) {
    holder.setText(R.id.item_suggestion_query, item.getTitle());
    // Both ids feed one child-click listener, which must tell them apart by view id.
    holder.addOnClickListener(R.id.deleteView);
    holder.addOnClickListener(R.id.history_search);
  }
}
