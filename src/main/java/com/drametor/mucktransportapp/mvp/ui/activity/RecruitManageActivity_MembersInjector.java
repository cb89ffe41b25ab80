/*
 * Gives a RecruitManageActivity its presenter. It keeps a RecruitManagePresenter Provider and,
 * when injectMembers runs, gets an instance from it and stores it through
 * BaseActivity_MembersInjector into the activity's mPresenter field.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import com.drametor.mucktransportapp.mvp.presenter.RecruitManagePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecruitManageActivity_MembersInjector implements MembersInjector<RecruitManageActivity> {
  private final Provider<RecruitManagePresenter> mPresenterProvider;

  public RecruitManageActivity_MembersInjector(Provider<RecruitManagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecruitManageActivity> create(
      Provider<RecruitManagePresenter> mPresenterProvider) {
    return new RecruitManageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RecruitManageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
