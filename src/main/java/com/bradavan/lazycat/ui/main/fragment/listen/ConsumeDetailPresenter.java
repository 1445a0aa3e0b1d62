/*
 * Presenter contract tied to ConsumeDetailView, adding no methods of its own.
 */
package com.bradavan.lazycat.ui.main.fragment.listen;

import com.bradavan.lazycat.ui.base.Presenter;

public interface ConsumeDetailPresenter extends Presenter<ConsumeDetailView> {
}
