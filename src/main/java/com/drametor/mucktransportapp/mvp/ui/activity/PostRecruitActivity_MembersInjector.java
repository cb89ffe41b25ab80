/*
 * Gives a PostRecruitActivity its presenter. The constructor and create both wrap the same
 * provider, and each injectMembers call asks that provider for a presenter and stores it in
 * mPresenter through the base activity's injector.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import com.drametor.mucktransportapp.mvp.presenter.PostRecruitPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostRecruitActivity_MembersInjector implements MembersInjector<PostRecruitActivity> {
  private final Provider<PostRecruitPresenter> mPresenterProvider;

  public PostRecruitActivity_MembersInjector(Provider<PostRecruitPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PostRecruitActivity> create(
      Provider<PostRecruitPresenter> mPresenterProvider) {
    return new PostRecruitActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PostRecruitActivity instance) {
    // The presenter must be set before any click handler uses mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
