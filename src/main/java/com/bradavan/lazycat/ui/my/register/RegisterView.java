/*
 * Callbacks the register presenter uses to report errors and a successful registration.
 */
package com.bradavan.lazycat.ui.my.register;

import com.bradavan.lazycat.bean.RegisterBean;
import com.bradavan.lazycat.ui.base.PageView;

public interface RegisterView extends PageView {
  void showError(String msg);

  void showRegisterResult(RegisterBean bean);
}
