/*
 * Supplies a DeliverFragment with its OrderPresenter. The static create factory wraps a Provider,
 * and each injectMembers call pulls one presenter from it and hands it to the base fragment's
 * presenter setter.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment.order;

import com.drametor.mucktransportapp.mvp.presenter.OrderPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliverFragment_MembersInjector implements MembersInjector<DeliverFragment> {
  private final Provider<OrderPresenter> mPresenterProvider;

  public DeliverFragment_MembersInjector(Provider<OrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DeliverFragment> create(
      Provider<OrderPresenter> mPresenterProvider) {
    return new DeliverFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DeliverFragment instance) {
    // The provider is queried on every injection, so injecting twice asks it twice.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
