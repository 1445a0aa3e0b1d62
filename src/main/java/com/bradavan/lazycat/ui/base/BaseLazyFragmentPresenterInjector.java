/*
 * Dagger members injector for BaseLazyFragment, working like the plain fragment injector:
 * injectMembers pulls a presenter from the provider and the static injectPresenter writes it
 * straight into the fragment's presenter field.
 */
package com.bradavan.lazycat.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseLazyFragmentPresenterInjector<T extends Presenter> implements MembersInjector<BaseLazyFragment<T>> {
  private final Provider<T> presenterProvider;

  public BaseLazyFragmentPresenterInjector(Provider<T> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BaseLazyFragment<T> instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static <T extends Presenter> void injectPresenter(BaseLazyFragment<T> instance, T presenter) {
    // Static, so generated component code can also inject an already obtained presenter without
    // building an injector.
    instance.presenter = presenter;
  }
}
