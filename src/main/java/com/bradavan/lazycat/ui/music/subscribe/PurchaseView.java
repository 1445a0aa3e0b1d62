/*
 * Callbacks the purchase presenter uses to put user info, recharge options and WeChat Pay or
 * Alipay payment data on screen.
 */
package com.bradavan.lazycat.ui.music.subscribe;

import com.bradavan.lazycat.bean.RechargeListBean;
import com.bradavan.lazycat.bean.WechatPayBean;
import com.bradavan.lazycat.bean.user.UserBean;
import com.bradavan.lazycat.ui.base.PageView;

import java.util.List;

public interface PurchaseView extends PageView {
    void showUserInfo(UserBean.UseraBean user);

    void showRechargeList(List<? extends RechargeListBean> value);

    void showAlipayInfo(String value);

    void showWechatPay(WechatPayBean result);
}
