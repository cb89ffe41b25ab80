/*
 * Gives a ParticularsActivity its presenter: each injectMembers call takes a value from the held
 * Provider and stores it through the base activity's presenter injector. The provider's scope
 * decides whether calls share one presenter.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import com.drametor.mucktransportapp.mvp.presenter.ParticularsPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParticularsActivity_MembersInjector implements MembersInjector<ParticularsActivity> {
  private final Provider<ParticularsPresenter> mPresenterProvider;

  public ParticularsActivity_MembersInjector(Provider<ParticularsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<ParticularsActivity> create(
      Provider<ParticularsPresenter> mPresenterProvider) {
    return new ParticularsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ParticularsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
