package com.bradavan.lazycat.ui.me;

import com.bradavan.lazycat.bean.ConsumeBean;
import com.bradavan.lazycat.ui.base.PageView;

/**
 * Display contract for consume records: one method for a loaded page and one for an error message.
 */
public interface ConsumeView extends PageView {
    void showConsume(ConsumeBean consume);

    void showError(String str);
}
