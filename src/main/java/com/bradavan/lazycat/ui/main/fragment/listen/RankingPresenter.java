/*
 * Presenter contract tied to RankingView, adding no methods of its own.
 */
package com.bradavan.lazycat.ui.main.fragment.listen;

import com.bradavan.lazycat.ui.base.Presenter;

public interface RankingPresenter extends Presenter<RankingView> {
}
