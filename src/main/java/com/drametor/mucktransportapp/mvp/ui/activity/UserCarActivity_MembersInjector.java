/*
 * Supplies UserCarActivity's AbsorptivePresenter: injectMembers takes an instance from the
 * provider and passes it to BaseActivity's injector, which sets mPresenter. Each call invokes
 * get() again, so the provider's scope decides whether the presenter is shared.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import com.drametor.mucktransportapp.mvp.presenter.AbsorptivePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserCarActivity_MembersInjector implements MembersInjector<UserCarActivity> {
  private final Provider<AbsorptivePresenter> mPresenterProvider;

  public UserCarActivity_MembersInjector(Provider<AbsorptivePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserCarActivity> create(
      Provider<AbsorptivePresenter> mPresenterProvider) {
    return new UserCarActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserCarActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
