/*
 * Presenter contract for the auto-subscribe screen, adding nothing beyond Presenter.
 */
package com.bradavan.lazycat.ui.settings.subscibemanage;

import com.bradavan.lazycat.ui.base.Presenter;

public interface SubScribeManagePresenterApi extends Presenter<SubScribeManageView> {
}
