/*
 * Supplies UsedCarActivity's presenter: injectMembers takes an instance from the provider and
 * passes it to BaseActivity's injector, which sets the activity's mPresenter field. Each call
 * invokes get() again, so the provider's scope decides whether activities share a presenter.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import com.drametor.mucktransportapp.mvp.presenter.UsedCarPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsedCarActivity_MembersInjector implements MembersInjector<UsedCarActivity> {
  private final Provider<UsedCarPresenter> mPresenterProvider;

  public UsedCarActivity_MembersInjector(Provider<UsedCarPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UsedCarActivity> create(
      Provider<UsedCarPresenter> mPresenterProvider) {
    return new UsedCarActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UsedCarActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
