/*
 * What the bind-phone presenter reports back: result or error messages, and confirmation that the
 * SMS was sent.
 */
package com.bradavan.lazycat.ui.my.bindphone;

import com.bradavan.lazycat.ui.base.PageView;

public interface BindPhoneView extends PageView {
    void showMessage(String msg);

    void showCodeSent(String msg);
}
