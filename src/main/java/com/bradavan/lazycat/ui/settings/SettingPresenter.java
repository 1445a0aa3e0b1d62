/*
 * Settings presenter contract; it adds nothing beyond Presenter.
 */
package com.bradavan.lazycat.ui.settings;

import com.bradavan.lazycat.ui.base.Presenter;

public interface SettingPresenter extends Presenter<SettingView> {


}
