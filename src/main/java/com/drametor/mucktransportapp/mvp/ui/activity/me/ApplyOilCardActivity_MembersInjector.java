/*
 * Supplies ApplyOilCardActivity's presenter: injectMembers takes one from the provider and stores
 * it in mPresenter through BaseActivity's injector, and the form then uses it for the area picker
 * and the card submission. create is a static factory that matches calling the constructor.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me;

import com.drametor.mucktransportapp.mvp.presenter.ApplyOilCardPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyOilCardActivity_MembersInjector implements MembersInjector<ApplyOilCardActivity> {
  private final Provider<ApplyOilCardPresenter> mPresenterProvider;

  public ApplyOilCardActivity_MembersInjector(Provider<ApplyOilCardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ApplyOilCardActivity> create(
      Provider<ApplyOilCardPresenter> mPresenterProvider) {
    return new ApplyOilCardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ApplyOilCardActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
