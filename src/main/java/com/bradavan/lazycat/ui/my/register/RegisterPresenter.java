package com.bradavan.lazycat.ui.my.register;

import com.bradavan.lazycat.ui.base.IPresenter;

/**
 * Marker contract for the register screen; it adds nothing beyond IPresenter.
 */
public interface RegisterPresenter extends IPresenter<RegisterView> {
}
