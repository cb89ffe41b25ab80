/*
 * Fills the presenter field of PayStyleActivity. It keeps a Provider of PayStylePresenter, and
 * each injectMembers call takes a presenter from it and stores that presenter through
 * BaseActivity_MembersInjector.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.order;

import com.drametor.mucktransportapp.mvp.presenter.PayStylePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayStyleActivity_MembersInjector implements MembersInjector<PayStyleActivity> {
  private final Provider<PayStylePresenter> mPresenterProvider;

  public PayStyleActivity_MembersInjector(Provider<PayStylePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayStyleActivity> create(
      Provider<PayStylePresenter> mPresenterProvider) {
    return new PayStyleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PayStyleActivity instance) {
    // Stores the presenter in the base class field that onViewClicked later calls as mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
