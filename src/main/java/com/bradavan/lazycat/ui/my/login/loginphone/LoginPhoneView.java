/*
 * Callbacks the password login presenter uses to report the returned user or an error message.
 */
package com.bradavan.lazycat.ui.my.login.loginphone;

import com.bradavan.lazycat.bean.user.UserBean;
import com.bradavan.lazycat.ui.base.PageView;

public interface LoginPhoneView extends PageView {

    void onLoginSuccess(UserBean userBean);

    void onLoginError(String msg);
}
