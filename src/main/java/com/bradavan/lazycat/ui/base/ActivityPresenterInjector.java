package com.bradavan.lazycat.ui.base;

public final class ActivityPresenterInjector<T extends Presenter> implements f5.b<BaseActivity<T>> {

  /**
   * Sets the field directly and does not attach any view.
   */
  public static <T extends Presenter> void injectPresenter(BaseActivity<T> instance, T presenter) {
        instance.presenter = presenter;
  }

}
