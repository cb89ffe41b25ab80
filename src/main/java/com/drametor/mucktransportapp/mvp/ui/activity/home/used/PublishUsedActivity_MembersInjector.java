/*
 * Injects the presenter into a PublishUsedActivity. The provider given at construction, or through
 * the static create factory, is asked for a presenter on each injectMembers call. The base
 * activity injector then sets the result on the activity's mPresenter field.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.used;

import com.drametor.mucktransportapp.mvp.presenter.PublishUsedPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishUsedActivity_MembersInjector implements MembersInjector<PublishUsedActivity> {
  private final Provider<PublishUsedPresenter> mPresenterProvider;

  public PublishUsedActivity_MembersInjector(Provider<PublishUsedPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PublishUsedActivity> create(
      Provider<PublishUsedPresenter> mPresenterProvider) {
    return new PublishUsedActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PublishUsedActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
