/*
 * Dagger members injector that fills the presenter field of a BaseFragment: injectMembers takes
 * one presenter from the provider and passes it to the static injectPresenter, which assigns the
 * field directly.
 */
package com.bradavan.lazycat.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragmentPresenterInjector<T extends Presenter> implements MembersInjector<BaseFragment<T>> {
  private final Provider<T> presenterProvider;

  public BaseFragmentPresenterInjector(Provider<T> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BaseFragment<T> instance) {
    // Each injection asks the provider again, so whether fragments share one presenter depends on
    // how that provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static <T extends Presenter> void injectPresenter(BaseFragment<T> instance, T presenter) {
    instance.presenter = presenter;
  }
}
