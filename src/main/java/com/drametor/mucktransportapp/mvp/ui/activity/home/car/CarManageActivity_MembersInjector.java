/*
 * Sets the presenter on a CarManageActivity. It keeps the Provider given at construction, and on
 * each injectMembers call it takes one CarManagePresenter from it and stores it in the activity's
 * mPresenter through the base-activity injector. create is a static factory that does the same as
 * the constructor.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.car;

import com.drametor.mucktransportapp.mvp.presenter.CarManagePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarManageActivity_MembersInjector implements MembersInjector<CarManageActivity> {
  private final Provider<CarManagePresenter> mPresenterProvider;

  public CarManageActivity_MembersInjector(Provider<CarManagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CarManageActivity> create(
      Provider<CarManagePresenter> mPresenterProvider) {
    return new CarManageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CarManageActivity instance) {
    // get() is called once per injection, so whether activities share a presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
