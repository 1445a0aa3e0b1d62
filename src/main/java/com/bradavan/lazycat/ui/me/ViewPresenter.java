/*
 * Presenter contract for PayLogView that adds loadPayLog, which takes a start string.
 */
package com.bradavan.lazycat.ui.me;

import com.bradavan.lazycat.ui.base.Presenter;

public interface ViewPresenter extends Presenter<PayLogView> {
    void loadPayLog(String start);
}
