/*
 * Presenter for the auto-subscribe screen; all of its behaviour comes from BasePresenter.
 */
package com.bradavan.lazycat.ui.settings.subscibemanage;

import com.bradavan.lazycat.ui.base.BasePresenter;

public final class SubScribeManagePresenter extends BasePresenter<SubScribeManageView> implements SubScribeManagePresenterApi {
}
