/*
 * Gives a CarActivity its presenter. injectMembers asks the provider for a CarPresenter and passes
 * it to the base activity's injector, which sets the inherited presenter field used by the
 * activity's callbacks.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import com.drametor.mucktransportapp.mvp.presenter.CarPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarActivity_MembersInjector implements MembersInjector<CarActivity> {
  private final Provider<CarPresenter> mPresenterProvider;

  public CarActivity_MembersInjector(Provider<CarPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CarActivity> create(Provider<CarPresenter> mPresenterProvider) {
    return new CarActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CarActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
