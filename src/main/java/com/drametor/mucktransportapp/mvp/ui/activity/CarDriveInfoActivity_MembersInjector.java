/*
 * Supplies CarDriveInfoActivity with its presenter: each injectMembers call asks the held Provider
 * for a presenter and passes it to BaseActivity_MembersInjector.injectMPresenter, which sets the
 * base activity's mPresenter. The static create method builds the same injector as the
 * constructor. Injection must happen before mPresenter is used, as the delete action does.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import com.drametor.mucktransportapp.mvp.presenter.CarDriveInfoPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarDriveInfoActivity_MembersInjector implements MembersInjector<CarDriveInfoActivity> {
  private final Provider<CarDriveInfoPresenter> mPresenterProvider;

  public CarDriveInfoActivity_MembersInjector(Provider<CarDriveInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CarDriveInfoActivity> create(
      Provider<CarDriveInfoPresenter> mPresenterProvider) {
    return new CarDriveInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CarDriveInfoActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
