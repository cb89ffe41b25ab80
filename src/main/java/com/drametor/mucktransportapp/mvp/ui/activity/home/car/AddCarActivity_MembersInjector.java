/*
 * Dagger member injector for AddCarActivity. It holds a provider of AddCarPresenter, and
 * injectMembers hands one presenter from that provider to the base activity's presenter injection.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.car;

import com.drametor.mucktransportapp.mvp.presenter.AddCarPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCarActivity_MembersInjector implements MembersInjector<AddCarActivity> {
  private final Provider<AddCarPresenter> mPresenterProvider;

  public AddCarActivity_MembersInjector(Provider<AddCarPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddCarActivity> create(
      Provider<AddCarPresenter> mPresenterProvider) {
    return new AddCarActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddCarActivity instance) {
    // A presenter is requested from the provider on every call. Whether it is a fresh instance
    // depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
