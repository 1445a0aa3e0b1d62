/*
 * Presenter contract for the premium record screen, bound to PresentationView, adding no methods.
 */
package com.bradavan.lazycat.ui.me.premium;

import com.bradavan.lazycat.ui.base.Presenter;

public interface PresentationPresenter extends Presenter<PresentationView> {
}
