/*
 * Screen contract for store recommendations, covering showing the list, showing an error message,
 * or ending the loading state.
 */
package com.bradavan.lazycat.ui.me;

import com.bradavan.lazycat.bean.StoreRecommendBean;
import com.bradavan.lazycat.ui.base.PageView;

import java.util.List;

public interface StoreRecommendView extends PageView {

    void showStoreRecommend(List<? extends StoreRecommendBean> list);

    void showError(String errorTip);

    void hideLoading4();
}
