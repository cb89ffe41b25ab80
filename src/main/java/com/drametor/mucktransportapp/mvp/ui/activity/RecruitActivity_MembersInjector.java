/*
 * Gives a RecruitActivity its presenter. It holds a presenter Provider and, in injectMembers,
 * takes an instance from it and stores that instance through BaseActivity_MembersInjector into the
 * activity's mPresenter, which the delete button later uses.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import com.drametor.mucktransportapp.mvp.presenter.RecruitPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecruitActivity_MembersInjector implements MembersInjector<RecruitActivity> {
  private final Provider<RecruitPresenter> mPresenterProvider;

  public RecruitActivity_MembersInjector(Provider<RecruitPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecruitActivity> create(
      Provider<RecruitPresenter> mPresenterProvider) {
    return new RecruitActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RecruitActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
