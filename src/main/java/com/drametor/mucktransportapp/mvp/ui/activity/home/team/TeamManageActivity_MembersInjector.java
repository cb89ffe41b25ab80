/*
 * Injects the presenter into a TeamManageActivity. The provider is kept from construction, or from
 * the static create factory. Each injectMembers call asks it for a presenter and passes that to
 * the base activity injector, which sets the mPresenter field.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.team;

import com.drametor.mucktransportapp.mvp.presenter.TeamManagePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamManageActivity_MembersInjector implements MembersInjector<TeamManageActivity> {
  private final Provider<TeamManagePresenter> mPresenterProvider;

  public TeamManageActivity_MembersInjector(Provider<TeamManagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeamManageActivity> create(
      Provider<TeamManagePresenter> mPresenterProvider) {
    return new TeamManageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeamManageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
