package com.bradavan.lazycat.ui.me;

import com.bradavan.lazycat.bean.ReceiveBean;
import com.bradavan.lazycat.ui.base.PageView;

/**
 * Display contract for a receive request: the returned ReceiveBean or an error message.
 */
public interface ReceiveView extends PageView {
    void showError(String str);

    void showReceive(ReceiveBean receive);
}
