/*
 * Display contract for recharge: a pay URL, the option list, a toast and WechatPayBean payment
 * data, each filled by a separate presenter request.
 */
package com.bradavan.lazycat.ui.me;

import com.bradavan.lazycat.bean.RechargeListBean;
import com.bradavan.lazycat.bean.WechatPayBean;
import com.bradavan.lazycat.ui.base.PageView;

import java.util.List;

public interface RechargeView extends PageView {
    void showPayUrl(String str);

    void showRechargeList(List<? extends RechargeListBean> list);

    void showToast(String str);

    void showWechatPay(WechatPayBean wechatPayBean);
}
