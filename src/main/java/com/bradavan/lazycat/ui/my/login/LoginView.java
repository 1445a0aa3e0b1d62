/*
 * Callbacks a login presenter uses to report messages and successful password or QQ logins.
 */
package com.bradavan.lazycat.ui.my.login;

import com.bradavan.lazycat.bean.user.UserBean;
import com.bradavan.lazycat.ui.base.PageView;

public interface LoginView extends PageView {


    void showMessage(String message);

    void onLoginSuccess(UserBean user);

    void onQqLoginSuccess(UserBean userBean);
}
