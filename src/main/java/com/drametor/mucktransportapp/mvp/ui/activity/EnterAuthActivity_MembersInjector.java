/*
 * Supplies EnterAuthActivity's presenter by taking it from a Provider and handing it to
 * BaseActivity's injector.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import com.drametor.mucktransportapp.mvp.presenter.EnterAuthPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterAuthActivity_MembersInjector implements MembersInjector<EnterAuthActivity> {
  private final Provider<EnterAuthPresenter> mPresenterProvider;

  public EnterAuthActivity_MembersInjector(Provider<EnterAuthPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EnterAuthActivity> create(
      Provider<EnterAuthPresenter> mPresenterProvider) {
    return new EnterAuthActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EnterAuthActivity instance) {
    // The provider is asked at injection time, so the presenter is set during
    // setupActivityComponent, before initData uses mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
