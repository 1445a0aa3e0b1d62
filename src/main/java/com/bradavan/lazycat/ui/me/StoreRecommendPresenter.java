/*
 * Presenter contract tying store recommendation loading to a StoreRecommendView.
 */
package com.bradavan.lazycat.ui.me;

import com.bradavan.lazycat.ui.base.Presenter;

public interface StoreRecommendPresenter extends Presenter<StoreRecommendView> {
}
