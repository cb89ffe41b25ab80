/*
 * Supplies the presenter to a SureOrderActivity. The constructor or create() stores a presenter
 * Provider. injectMembers takes a presenter from it and hands it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.order;

import com.drametor.mucktransportapp.mvp.presenter.SureOrderPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SureOrderActivity_MembersInjector implements MembersInjector<SureOrderActivity> {
  private final Provider<SureOrderPresenter> mPresenterProvider;

  public SureOrderActivity_MembersInjector(Provider<SureOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SureOrderActivity> create(
      Provider<SureOrderPresenter> mPresenterProvider) {
    return new SureOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SureOrderActivity instance) {
    // get() is called on every injection, so whether activities share a presenter depends on the
    // provider passed in.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
