/*
 * Gives a PayMoneyActivity its presenter. A PayMoneyPresenter provider is held from construction,
 * and each injectMembers call takes one presenter from it and stores it in the activity's
 * mPresenter field through the base activity's injector.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import com.drametor.mucktransportapp.mvp.presenter.PayMoneyPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayMoneyActivity_MembersInjector implements MembersInjector<PayMoneyActivity> {
  private final Provider<PayMoneyPresenter> mPresenterProvider;

  public PayMoneyActivity_MembersInjector(Provider<PayMoneyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayMoneyActivity> create(
      Provider<PayMoneyPresenter> mPresenterProvider) {
    return new PayMoneyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PayMoneyActivity instance) {
    // Provider.get runs on every injection, so whether one presenter is shared depends on how the
    // provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
