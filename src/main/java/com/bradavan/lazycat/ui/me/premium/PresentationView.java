/*
 * Callbacks the presenter uses to deliver a batch of premium records or an error message.
 */
package com.bradavan.lazycat.ui.me.premium;

import com.bradavan.lazycat.bean.PresentationLogBean;
import com.bradavan.lazycat.ui.base.PageView;

import java.util.List;

public interface PresentationView extends PageView {
    void showError(String str);

    void showPresentations(List<? extends PresentationLogBean> list);
}
