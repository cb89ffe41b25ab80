/*
 * Supplies BindBackActivity with its presenter. create wraps a Provider, and each injectMembers
 * call takes a value from it and passes it to the BaseActivity injector, which stores it as
 * mPresenter. BindBackActivity's setupActivityComponent runs this through the component's inject
 * call.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import com.drametor.mucktransportapp.mvp.presenter.BindBackPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindBackActivity_MembersInjector implements MembersInjector<BindBackActivity> {
  private final Provider<BindBackPresenter> mPresenterProvider;

  public BindBackActivity_MembersInjector(Provider<BindBackPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindBackActivity> create(
      Provider<BindBackPresenter> mPresenterProvider) {
    return new BindBackActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindBackActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
