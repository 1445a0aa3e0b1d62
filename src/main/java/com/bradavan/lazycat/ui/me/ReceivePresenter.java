/*
 * Presenter contract bound to ReceiveView, declaring no methods of its own.
 */
package com.bradavan.lazycat.ui.me;

import com.bradavan.lazycat.ui.base.Presenter;

public interface ReceivePresenter extends Presenter<ReceiveView> {
}
