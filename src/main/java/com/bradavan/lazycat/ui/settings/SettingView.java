/*
 * Callbacks through which the settings presenter reports a version check or its failure.
 */
package com.bradavan.lazycat.ui.settings;

import com.bradavan.lazycat.bean.AppVersion;
import com.bradavan.lazycat.ui.base.PageView;

public interface SettingView extends PageView {


  void showAppVersion(AppVersion version);

  void showError(String msg);
}
