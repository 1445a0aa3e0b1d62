/*
 * Marker contract tying a presenter to LoginView; it declares no methods of its own.
 */
package com.bradavan.lazycat.ui.my.login;

import com.bradavan.lazycat.ui.base.Presenter;

public interface LoginPresenter  extends Presenter<LoginView>{
}
