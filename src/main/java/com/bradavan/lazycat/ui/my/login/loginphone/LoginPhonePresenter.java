/*
 * Declares the presenter contract for phone-and-password login, typed to LoginPhoneView.
 */
package com.bradavan.lazycat.ui.my.login.loginphone;

import com.bradavan.lazycat.ui.base.Presenter;

public interface LoginPhonePresenter extends Presenter<LoginPhoneView> {

}
