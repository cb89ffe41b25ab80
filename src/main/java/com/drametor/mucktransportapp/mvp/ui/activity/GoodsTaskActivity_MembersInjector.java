/*
 * Injects GoodsTaskActivity's presenter, which is a FindRecordPresenter. On each injectMembers
 * call it takes the presenter from the provider and passes it to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the activity's mPresenter.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import com.drametor.mucktransportapp.mvp.presenter.FindRecordPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsTaskActivity_MembersInjector implements MembersInjector<GoodsTaskActivity> {
  private final Provider<FindRecordPresenter> mPresenterProvider;

  public GoodsTaskActivity_MembersInjector(Provider<FindRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsTaskActivity> create(
      Provider<FindRecordPresenter> mPresenterProvider) {
    return new GoodsTaskActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsTaskActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
