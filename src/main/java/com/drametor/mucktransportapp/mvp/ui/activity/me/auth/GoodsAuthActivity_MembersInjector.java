/*
 * Injects GoodsAuthActivity: each injectMembers call asks the provider for a presenter and stores
 * it as the activity's mPresenter through the BaseActivity injector.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me.auth;

import com.drametor.mucktransportapp.mvp.presenter.GoodsAuthPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsAuthActivity_MembersInjector implements MembersInjector<GoodsAuthActivity> {
  private final Provider<GoodsAuthPresenter> mPresenterProvider;

  public GoodsAuthActivity_MembersInjector(Provider<GoodsAuthPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsAuthActivity> create(
      Provider<GoodsAuthPresenter> mPresenterProvider) {
    return new GoodsAuthActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Each call makes a new get() on the provider; whether that yields a new instance depends on the
   * provider's scope.
   */
  @Override
  public void injectMembers(GoodsAuthActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
