/*
 * Presenter contract bound to RechargeView, declaring no methods of its own.
 */
package com.bradavan.lazycat.ui.me;

import com.bradavan.lazycat.ui.base.Presenter;

public interface RechargePresenter extends Presenter<RechargeView> {
}
