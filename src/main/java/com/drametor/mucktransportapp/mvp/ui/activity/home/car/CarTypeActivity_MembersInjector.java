/*
 * Sets the presenter on a CarTypeActivity. On each injectMembers call it takes one
 * CarTypePresenter from the stored Provider and assigns it to the activity's mPresenter through
 * the base-activity injector; create wraps the constructor.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.car;

import com.drametor.mucktransportapp.mvp.presenter.CarTypePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarTypeActivity_MembersInjector implements MembersInjector<CarTypeActivity> {
  private final Provider<CarTypePresenter> mPresenterProvider;

  public CarTypeActivity_MembersInjector(Provider<CarTypePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CarTypeActivity> create(
      Provider<CarTypePresenter> mPresenterProvider) {
    return new CarTypeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CarTypeActivity instance) {
    // One get() per injection; sharing across instances depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
