/*
 * Gives a PostJobActivity its presenter: each injectMembers call takes a PostJobPresenter from the
 * held provider and stores it in the activity's mPresenter field through the base activity's
 * injector.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import com.drametor.mucktransportapp.mvp.presenter.PostJobPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostJobActivity_MembersInjector implements MembersInjector<PostJobActivity> {
  private final Provider<PostJobPresenter> mPresenterProvider;

  public PostJobActivity_MembersInjector(Provider<PostJobPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PostJobActivity> create(
      Provider<PostJobPresenter> mPresenterProvider) {
    return new PostJobActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PostJobActivity instance) {
    // The provider is asked on every call, so reuse of one presenter depends on its scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
