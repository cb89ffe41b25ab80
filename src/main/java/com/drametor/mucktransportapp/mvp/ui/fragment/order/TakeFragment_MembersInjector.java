/*
 * Supplies a TakeFragment with an OrderPresenter, the same presenter type that the deliver and
 * order fragments get. injectMembers fetches one from the wrapped Provider per call and sets it
 * through the base fragment.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment.order;

import com.drametor.mucktransportapp.mvp.presenter.OrderPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TakeFragment_MembersInjector implements MembersInjector<TakeFragment> {
  private final Provider<OrderPresenter> mPresenterProvider;

  public TakeFragment_MembersInjector(Provider<OrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TakeFragment> create(
      Provider<OrderPresenter> mPresenterProvider) {
    return new TakeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TakeFragment instance) {
    // The presenter is fetched here at injection time, not when the injector is built.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
