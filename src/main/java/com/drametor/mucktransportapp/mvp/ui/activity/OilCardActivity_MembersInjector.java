/*
 * Gives an OilCardActivity its presenter: each injectMembers call takes a value from the held
 * Provider and stores it through the base activity's presenter injector, which sets mPresenter.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import com.drametor.mucktransportapp.mvp.presenter.OilCardPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OilCardActivity_MembersInjector implements MembersInjector<OilCardActivity> {
  private final Provider<OilCardPresenter> mPresenterProvider;

  public OilCardActivity_MembersInjector(Provider<OilCardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<OilCardActivity> create(
      Provider<OilCardPresenter> mPresenterProvider) {
    return new OilCardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OilCardActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
