/*
 * Page view contract that MePresenter can also fill with a loaded user record.
 */
package com.bradavan.lazycat.ui.main.fragment.me;

import com.bradavan.lazycat.bean.user.UserBean;
import com.bradavan.lazycat.ui.base.PageView;

public interface MeView extends PageView {

    /**
     * 展示用户信息
     *
     * @param userVos 用户数据vo类
     */
    void showUserInfo(UserBean.UseraBean userVos);
}
