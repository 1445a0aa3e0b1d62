package com.bradavan.lazycat.ui.base;

/**
 * Assigns the presenter straight into the fragment's field; needs no injector instance.
 */
public final class BaseFragmentPresenterInjector<T extends Presenter> implements f5.b<BaseFragment<T>> {
  public static <T extends Presenter> void injectPresenter(BaseFragment<T> instance, T presenter) {
    instance.presenter = presenter;
  }
}
