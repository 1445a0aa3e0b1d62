/*
 * Presenter contract bound to ConsumeView, adding no methods beyond Presenter.
 */
package com.bradavan.lazycat.ui.me;

import com.bradavan.lazycat.ui.base.Presenter;

public interface ConsumePresenter extends Presenter<ConsumeView> {
}
