/*
 * Home-screen presenter contract; adds nothing beyond Presenter bound to HomeView.
 */
package com.bradavan.lazycat.ui.main.fragment.home;

import com.bradavan.lazycat.ui.base.Presenter;

public interface HomePresenter extends Presenter<HomeView> {
}
