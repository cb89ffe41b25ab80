/*
 * Supplies the activity's presenter: create wraps a Provider<CarAuthPresenter>, and injectMembers
 * takes one presenter from it and passes it to BaseActivity_MembersInjector.injectMPresenter,
 * which sets the mPresenter that onViewClicked calls. The provider decides whether each call
 * yields a fresh or shared instance.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me.auth;

import com.drametor.mucktransportapp.mvp.presenter.CarAuthPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarAuthActivity_MembersInjector implements MembersInjector<CarAuthActivity> {
    private final Provider<CarAuthPresenter> mPresenterProvider;

  public CarAuthActivity_MembersInjector(Provider<CarAuthPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CarAuthActivity> create(Provider<CarAuthPresenter> mPresenterProvider) {
    return new CarAuthActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CarAuthActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
