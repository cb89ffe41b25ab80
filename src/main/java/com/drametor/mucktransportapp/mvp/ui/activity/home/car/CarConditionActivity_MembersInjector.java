/*
 * Dagger member injector for CarConditionActivity. It keeps a provider of CarConditionPresenter,
 * and injectMembers passes one presenter from it to the base activity's presenter injection.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.car;

import com.drametor.mucktransportapp.mvp.presenter.CarConditionPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarConditionActivity_MembersInjector implements MembersInjector<CarConditionActivity> {
  private final Provider<CarConditionPresenter> mPresenterProvider;

  public CarConditionActivity_MembersInjector(Provider<CarConditionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CarConditionActivity> create(
      Provider<CarConditionPresenter> mPresenterProvider) {
    return new CarConditionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CarConditionActivity instance) {
    // The provider is queried on each injection. Its scope decides whether the same presenter
    // comes back.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
