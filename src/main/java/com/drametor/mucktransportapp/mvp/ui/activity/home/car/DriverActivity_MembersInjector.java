/*
 * Sets the presenter on a DriverActivity. On each injectMembers call it takes one DriverPresenter
 * from the stored Provider and assigns it to mPresenter through the base-activity injector; create
 * wraps the constructor.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.car;

import com.drametor.mucktransportapp.mvp.presenter.DriverPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverActivity_MembersInjector implements MembersInjector<DriverActivity> {
  private final Provider<DriverPresenter> mPresenterProvider;

  public DriverActivity_MembersInjector(Provider<DriverPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DriverActivity> create(
      Provider<DriverPresenter> mPresenterProvider) {
    return new DriverActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DriverActivity instance) {
    // One get() per injection; sharing across instances depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
