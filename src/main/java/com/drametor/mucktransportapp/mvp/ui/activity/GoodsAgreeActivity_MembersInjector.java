/*
 * Injects GoodsAgreeActivity's presenter. It keeps a Provider for GoodsAgreePresenter and, on each
 * injectMembers call, takes the presenter from it and passes it to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the activity's mPresenter.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import com.drametor.mucktransportapp.mvp.presenter.GoodsAgreePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsAgreeActivity_MembersInjector implements MembersInjector<GoodsAgreeActivity> {
  private final Provider<GoodsAgreePresenter> mPresenterProvider;

  public GoodsAgreeActivity_MembersInjector(Provider<GoodsAgreePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsAgreeActivity> create(
      Provider<GoodsAgreePresenter> mPresenterProvider) {
    return new GoodsAgreeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsAgreeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
