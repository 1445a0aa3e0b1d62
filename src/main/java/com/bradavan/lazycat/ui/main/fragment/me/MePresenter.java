/*
 * Presenter type for MeView that adds nothing to the base Presenter contract.
 */
package com.bradavan.lazycat.ui.main.fragment.me;

import com.bradavan.lazycat.ui.base.Presenter;

public interface MePresenter extends Presenter<MeView> {
}
