/*
 * Supplies an OrdersActivity with its presenter. The injector holds a provider of OrdersPresenter,
 * and injectMembers fetches one presenter from it and stores it in the base activity's presenter
 * field.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.order;

import com.drametor.mucktransportapp.mvp.presenter.OrdersPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrdersActivity_MembersInjector implements MembersInjector<OrdersActivity> {
  private final Provider<OrdersPresenter> mPresenterProvider;

  public OrdersActivity_MembersInjector(Provider<OrdersPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrdersActivity> create(
      Provider<OrdersPresenter> mPresenterProvider) {
    return new OrdersActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrdersActivity instance) {
    // The provider is queried on every call, not once in the constructor.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
