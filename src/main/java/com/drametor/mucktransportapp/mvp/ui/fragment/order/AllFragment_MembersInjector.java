/*
 * Supplies an AllFragment with its OrderPresenter. The injector keeps a presenter provider, and on
 * every injectMembers call it takes one presenter from the provider and passes it to the base
 * fragment's presenter setter.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment.order;

import com.drametor.mucktransportapp.mvp.presenter.OrderPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllFragment_MembersInjector implements MembersInjector<AllFragment> {
  private final Provider<OrderPresenter> mPresenterProvider;

  public AllFragment_MembersInjector(Provider<OrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AllFragment> create(Provider<OrderPresenter> mPresenterProvider) {
    return new AllFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AllFragment instance) {
    // Calls get() once per injection. Whether repeated injections receive the same presenter
    // depends on the provider's scope, not on this class.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
