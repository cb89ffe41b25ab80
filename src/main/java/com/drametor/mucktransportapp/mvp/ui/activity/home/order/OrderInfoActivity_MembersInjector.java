/*
 * Supplies an OrderInfoActivity with its presenter. The injector keeps a provider of
 * OrderInfoPresenter, and on each injectMembers call it asks that provider for a presenter and
 * stores it in the base activity's presenter field.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.order;

import com.drametor.mucktransportapp.mvp.presenter.OrderInfoPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderInfoActivity_MembersInjector implements MembersInjector<OrderInfoActivity> {
  private final Provider<OrderInfoPresenter> mPresenterProvider;

  public OrderInfoActivity_MembersInjector(Provider<OrderInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderInfoActivity> create(
      Provider<OrderInfoPresenter> mPresenterProvider) {
    return new OrderInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderInfoActivity instance) {
    // get() is called once per injection, so each activity receives whatever instance the provider
    // yields at that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
