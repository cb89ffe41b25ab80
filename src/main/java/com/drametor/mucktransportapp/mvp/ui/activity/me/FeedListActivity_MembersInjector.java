/*
 * Fills a FeedListActivity's presenter field from a Provider each time injectMembers runs; create
 * is a static factory that builds the same injector.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me;

import com.drametor.mucktransportapp.mvp.presenter.FeedListPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedListActivity_MembersInjector implements MembersInjector<FeedListActivity> {
  private final Provider<FeedListPresenter> mPresenterProvider;

  public FeedListActivity_MembersInjector(Provider<FeedListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeedListActivity> create(
      Provider<FeedListPresenter> mPresenterProvider) {
    return new FeedListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FeedListActivity instance) {
    // Takes one presenter from the provider per call and stores it in the mPresenter field that
    // BaseActivity declares.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
