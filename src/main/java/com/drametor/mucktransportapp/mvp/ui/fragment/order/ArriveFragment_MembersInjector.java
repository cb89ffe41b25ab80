/*
 * Supplies an ArriveFragment with its OrderPresenter. The provider is kept from construction, and
 * each injectMembers call takes one presenter from it and hands it to the base fragment's
 * presenter setter.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment.order;

import com.drametor.mucktransportapp.mvp.presenter.OrderPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArriveFragment_MembersInjector implements MembersInjector<ArriveFragment> {
  private final Provider<OrderPresenter> mPresenterProvider;

  public ArriveFragment_MembersInjector(Provider<OrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ArriveFragment> create(Provider<OrderPresenter> mPresenterProvider) {
    return new ArriveFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ArriveFragment instance) {
    // Calls get() once per injection. Whether the same presenter instance is reused depends on the
    // provider's scope, not on this injector.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
