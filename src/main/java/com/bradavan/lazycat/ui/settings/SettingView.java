package com.bradavan.lazycat.ui.settings;

import com.bradavan.lazycat.bean.AppVersion;
import com.bradavan.lazycat.ui.base.IView;

/**
 * Callbacks that end the update check: showAppVersion on a reply, showError on failure.
 */
public interface SettingView extends IView {


  void showAppVersion(AppVersion version);

  void showError(String msg);
}
