/*
 * Injects FindGoodsInfoActivity's presenter. It holds a Provider of FindGoodsInfoPresenter, and on
 * each injectMembers call it takes one presenter from that provider. It passes that presenter to
 * BaseActivity's presenter injection, which fills the activity's mPresenter field.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import com.drametor.mucktransportapp.mvp.presenter.FindGoodsInfoPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindGoodsInfoActivity_MembersInjector
    implements MembersInjector<FindGoodsInfoActivity> {
  private final Provider<FindGoodsInfoPresenter> mPresenterProvider;

  public FindGoodsInfoActivity_MembersInjector(
      Provider<FindGoodsInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindGoodsInfoActivity> create(
      Provider<FindGoodsInfoPresenter> mPresenterProvider) {
    return new FindGoodsInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindGoodsInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
