/*
 * Injects FindRecordActivity's presenter. It holds a Provider for FindRecordPresenter and, on each
 * injectMembers call, takes the presenter from the provider and passes it to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the activity's mPresenter.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import com.drametor.mucktransportapp.mvp.presenter.FindRecordPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindRecordActivity_MembersInjector implements MembersInjector<FindRecordActivity> {
  private final Provider<FindRecordPresenter> mPresenterProvider;

  public FindRecordActivity_MembersInjector(Provider<FindRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindRecordActivity> create(
      Provider<FindRecordPresenter> mPresenterProvider) {
    return new FindRecordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindRecordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
