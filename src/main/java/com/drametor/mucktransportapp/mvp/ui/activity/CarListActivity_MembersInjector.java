/*
 * Sets a CarListActivity's presenter by taking one instance from the provider on each
 * injectMembers call and passing it to the base-activity injector, which assigns mPresenter.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import com.drametor.mucktransportapp.mvp.presenter.CarListPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarListActivity_MembersInjector implements MembersInjector<CarListActivity> {
  private final Provider<CarListPresenter> mPresenterProvider;

  public CarListActivity_MembersInjector(Provider<CarListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CarListActivity> create(
      Provider<CarListPresenter> mPresenterProvider) {
    return new CarListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CarListActivity instance) {
    // Calls get() once per injection; whether the presenter is new or shared depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
