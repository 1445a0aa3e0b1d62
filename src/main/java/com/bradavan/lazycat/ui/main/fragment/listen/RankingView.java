/*
 * Screen contract for the ranking list: a book list on success, an empty state and an error text
 * on failure.
 */
package com.bradavan.lazycat.ui.main.fragment.listen;

import com.bradavan.lazycat.bean.StoreRecommendBean;
import com.bradavan.lazycat.ui.base.PageView;

import java.util.List;

public interface RankingView extends PageView {
    void showError(String error);

    void showBooks(List<? extends StoreRecommendBean.BooksBean> book);

    void showEmpty();
}
