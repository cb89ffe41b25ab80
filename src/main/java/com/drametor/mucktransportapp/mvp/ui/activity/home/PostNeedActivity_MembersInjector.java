/*
 * Supplies PostNeedActivity with its PostNeedPresenter. Each injectMembers call asks the provider
 * for a presenter and stores it through BaseActivity_MembersInjector.injectMPresenter. create is a
 * static factory that simply calls the constructor.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home;

import com.drametor.mucktransportapp.mvp.presenter.PostNeedPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class PostNeedActivity_MembersInjector
    implements MembersInjector<PostNeedActivity> {
  private final Provider<PostNeedPresenter> mPresenterProvider;

  public PostNeedActivity_MembersInjector(Provider<PostNeedPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PostNeedActivity> create(
      Provider<PostNeedPresenter> mPresenterProvider) {
    return new PostNeedActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PostNeedActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
