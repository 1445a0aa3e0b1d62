package com.bradavan.lazycat.ui.my.register;

import com.bradavan.lazycat.ui.base.Presenter;

/**
 * Marker contract for the register screen; it adds nothing beyond Presenter.
 */
public interface RegisterPresenter extends Presenter<RegisterView> {
}
