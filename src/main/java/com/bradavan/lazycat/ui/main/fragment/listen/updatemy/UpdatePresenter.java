/*
 * Presenter contract bound to UpdateView, adding no methods of its own.
 */
package com.bradavan.lazycat.ui.main.fragment.listen.updatemy;

import com.bradavan.lazycat.ui.base.Presenter;

public interface UpdatePresenter extends Presenter<UpdateView> {

}
