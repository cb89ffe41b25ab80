/*
 * Sets a CityActivity's presenter by taking one instance from the provider on each injectMembers
 * call and passing it to the base-activity injector, which assigns mPresenter.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import com.drametor.mucktransportapp.mvp.presenter.CityPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CityActivity_MembersInjector implements MembersInjector<CityActivity> {
  private final Provider<CityPresenter> mPresenterProvider;

  public CityActivity_MembersInjector(Provider<CityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CityActivity> create(Provider<CityPresenter> mPresenterProvider) {
    return new CityActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CityActivity instance) {
    // Calls get() once per injection; whether the presenter is new or shared depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
