package com.bradavan.lazycat.ui.base;

/**
 * Assigns the presenter straight into the lazy fragment's field; needs no injector instance.
 */
public final class BaseLazyFragmentPresenterInjector<T extends Presenter> implements f5.b<BaseLazyFragment<T>> {
  public static <T extends Presenter> void injectPresenter(BaseLazyFragment<T> instance, T presenter) {
    instance.presenter = presenter;
  }
}
