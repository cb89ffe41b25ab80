/*
 * Puts the presenter into a PositionActivity. injectMembers takes a value from the provider stored
 * at construction, or through create, and passes it to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.team;

import com.drametor.mucktransportapp.mvp.presenter.PositionPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PositionActivity_MembersInjector implements MembersInjector<PositionActivity> {
  private final Provider<PositionPresenter> mPresenterProvider;

  public PositionActivity_MembersInjector(Provider<PositionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PositionActivity> create(
      Provider<PositionPresenter> mPresenterProvider) {
    return new PositionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PositionActivity instance) {
    // The provider is asked again on each call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
