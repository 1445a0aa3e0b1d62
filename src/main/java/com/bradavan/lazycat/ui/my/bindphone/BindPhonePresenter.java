/*
 * Marker contract tying the phone-binding presenter to BindPhoneView; it declares nothing of its
 * own.
 */
package com.bradavan.lazycat.ui.my.bindphone;

import com.bradavan.lazycat.ui.base.Presenter;

public interface BindPhonePresenter extends Presenter<BindPhoneView> {

}
