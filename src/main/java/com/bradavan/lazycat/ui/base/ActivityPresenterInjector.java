/*
 * Dagger members injector that fills an activity's presenter field: each injectMembers call takes
 * one presenter from the provider and passes it to the static helper, which assigns it.
 */
package com.bradavan.lazycat.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityPresenterInjector<T extends Presenter> implements MembersInjector<BaseActivity<T>> {
  private final Provider<T> presenterProvider;

  public ActivityPresenterInjector(Provider<T> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BaseActivity<T> instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static <T extends Presenter> void injectPresenter(BaseActivity<T> instance, T presenter) {
        instance.presenter = presenter;
  }

}
