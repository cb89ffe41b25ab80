/*
 * Supplies CarDriveActivity with its presenter: each injectMembers call asks the held Provider for
 * a presenter and passes it to BaseActivity_MembersInjector.injectMPresenter, which sets the base
 * activity's mPresenter field. The static create method builds the same injector as the
 * constructor.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import com.drametor.mucktransportapp.mvp.presenter.CarDrivePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarDriveActivity_MembersInjector implements MembersInjector<CarDriveActivity> {
  private final Provider<CarDrivePresenter> mPresenterProvider;

  public CarDriveActivity_MembersInjector(Provider<CarDrivePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CarDriveActivity> create(
      Provider<CarDrivePresenter> mPresenterProvider) {
    return new CarDriveActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CarDriveActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
