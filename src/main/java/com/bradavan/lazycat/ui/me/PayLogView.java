/*
 * Screen contract for showing a loaded pay log or an error message.
 */
package com.bradavan.lazycat.ui.me;

import com.bradavan.lazycat.bean.PayLogBean;
import com.bradavan.lazycat.ui.base.PageView;

public interface PayLogView extends PageView {
    void showPayLog(PayLogBean logBean);
    void showError(String errorTip);
}
