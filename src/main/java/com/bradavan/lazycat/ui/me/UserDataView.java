package com.bradavan.lazycat.ui.me;

import com.bradavan.lazycat.bean.user.UserBean;
import com.bradavan.lazycat.ui.base.PageView;

/**
 * Display contract for user data: the updated user or an error message.
 */
public interface UserDataView extends PageView {
    void showError(String str);

    void showUser(UserBean.UseraBean user);
}
