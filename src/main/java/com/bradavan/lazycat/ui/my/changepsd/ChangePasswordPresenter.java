/*
 * Presenter type for the password-change screen, bound to ChangePasswordView.
 */
package com.bradavan.lazycat.ui.my.changepsd;

import com.bradavan.lazycat.ui.base.Presenter;

public interface ChangePasswordPresenter extends Presenter<ChangePasswordView > {
}
