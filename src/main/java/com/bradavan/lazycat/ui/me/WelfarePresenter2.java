/*
 * Presenter contract whose view type is WelfareView, adding no methods beyond Presenter.
 */
package com.bradavan.lazycat.ui.me;

import com.bradavan.lazycat.ui.base.Presenter;

public interface WelfarePresenter2 extends Presenter<WelfareView> {
}
