/*
 * Supplies a CarOrderFragment with its CarOrderPresenter. The injector keeps the provider passed
 * at construction, and each injectMembers call asks it for one presenter and stores that presenter
 * through the base fragment's injector.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment.order;

import com.drametor.mucktransportapp.mvp.presenter.CarOrderPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarOrderFragment_MembersInjector implements MembersInjector<CarOrderFragment> {
  private final Provider<CarOrderPresenter> mPresenterProvider;

  public CarOrderFragment_MembersInjector(Provider<CarOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CarOrderFragment> create(Provider<CarOrderPresenter> mPresenterProvider) {
    return new CarOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CarOrderFragment instance) {
    // Fetches the presenter with a single get() per call. Whether injections share one instance
    // depends on the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
