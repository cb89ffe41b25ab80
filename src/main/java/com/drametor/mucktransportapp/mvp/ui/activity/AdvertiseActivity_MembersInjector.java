/*
 * Injects an AdvertiseActivity's presenter. create wraps a Provider of AdvertisePresenter, and
 * each injectMembers call takes one instance from it and passes it to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the mPresenter field the activity uses
 * for its list requests.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import com.drametor.mucktransportapp.mvp.presenter.AdvertisePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdvertiseActivity_MembersInjector implements MembersInjector<AdvertiseActivity> {
  private final Provider<AdvertisePresenter> mPresenterProvider;

  public AdvertiseActivity_MembersInjector(Provider<AdvertisePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AdvertiseActivity> create(
      Provider<AdvertisePresenter> mPresenterProvider) {
    return new AdvertiseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AdvertiseActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
