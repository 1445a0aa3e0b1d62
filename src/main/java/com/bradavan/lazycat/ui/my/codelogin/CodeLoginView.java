/*
 * Callbacks the code-login presenter uses for a sent code or an error.
 */
package com.bradavan.lazycat.ui.my.codelogin;

import com.bradavan.lazycat.ui.base.PageView;

public interface CodeLoginView extends PageView {
    void showCodeSent(String message);

    void showError(String message);
}
