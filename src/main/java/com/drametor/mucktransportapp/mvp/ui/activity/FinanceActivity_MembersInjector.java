/*
 * Gives a FinanceActivity its presenter: it keeps a Provider of FinancePresenter, and
 * injectMembers takes one instance from it and stores it in the activity's mPresenter through
 * BaseActivity_MembersInjector.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import com.drametor.mucktransportapp.mvp.presenter.FinancePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinanceActivity_MembersInjector implements MembersInjector<FinanceActivity> {
  private final Provider<FinancePresenter> mPresenterProvider;

  public FinanceActivity_MembersInjector(Provider<FinancePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FinanceActivity> create(
      Provider<FinancePresenter> mPresenterProvider) {
    return new FinanceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FinanceActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
