/*
 * Marker contract binding the purchase presenter to PurchaseView; it adds no methods.
 */
package com.bradavan.lazycat.ui.music.subscribe;

import com.bradavan.lazycat.ui.base.Presenter;

public interface PurchasePresenter extends Presenter<PurchaseView> {
}
