/*
 * Presenter contract bound to UserDataView, declaring no methods of its own.
 */
package com.bradavan.lazycat.ui.me;

import com.bradavan.lazycat.ui.base.Presenter;

public interface UserDataPresenter extends Presenter<UserDataView> {
}
