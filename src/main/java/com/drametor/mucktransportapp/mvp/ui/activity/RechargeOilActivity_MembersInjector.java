/*
 * Gives a RechargeOilActivity its presenter. The constructor and create both wrap the same
 * provider, and each injectMembers call asks that provider for a presenter and stores it in
 * mPresenter through the base activity's injector.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import com.drametor.mucktransportapp.mvp.presenter.RechargeOilPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeOilActivity_MembersInjector implements MembersInjector<RechargeOilActivity> {
  private final Provider<RechargeOilPresenter> mPresenterProvider;

  public RechargeOilActivity_MembersInjector(Provider<RechargeOilPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RechargeOilActivity> create(
      Provider<RechargeOilPresenter> mPresenterProvider) {
    return new RechargeOilActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RechargeOilActivity instance) {
    // The presenter must be set before the activity runs anything that uses mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
