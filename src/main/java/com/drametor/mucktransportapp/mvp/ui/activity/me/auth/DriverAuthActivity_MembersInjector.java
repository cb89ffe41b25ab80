/*
 * Injects the activity's presenter: on each injectMembers call it takes a presenter from the
 * stored provider and sets it into the activity's mPresenter through the BaseActivity injector.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me.auth;

import com.drametor.mucktransportapp.mvp.presenter.DriverAuthPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverAuthActivity_MembersInjector implements MembersInjector<DriverAuthActivity> {
  private final Provider<DriverAuthPresenter> mPresenterProvider;

  public DriverAuthActivity_MembersInjector(Provider<DriverAuthPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DriverAuthActivity> create(
      Provider<DriverAuthPresenter> mPresenterProvider) {
    return new DriverAuthActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DriverAuthActivity instance) {
    // Whether get() returns a new or shared presenter depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
