/*
 * Supplies BalanceActivity with its presenter. create wraps a Provider, and each injectMembers
 * call takes a value from the provider and passes it to the BaseActivity injector, which stores it
 * as the activity's mPresenter. BalanceActivity's setupActivityComponent runs this through the
 * component's inject call.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import com.drametor.mucktransportapp.mvp.presenter.BalancePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BalanceActivity_MembersInjector implements MembersInjector<BalanceActivity> {
  private final Provider<BalancePresenter> mPresenterProvider;

  public BalanceActivity_MembersInjector(Provider<BalancePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BalanceActivity> create(
      Provider<BalancePresenter> mPresenterProvider) {
    return new BalanceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BalanceActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
