/*
 * Callbacks the password-change presenter uses for a reset, a sent code or an error.
 */
package com.bradavan.lazycat.ui.my.changepsd;

import com.bradavan.lazycat.ui.base.PageView;

public interface ChangePasswordView extends PageView {
    void showPasswordChanged(String message);

    void showSuccess(String message);

    void showError(String message);
}
