/*
 * Supplies a ConHistoryActivity with a ConOrderPresenter. create wraps the provider, and
 * injectMembers takes one presenter per call from it and passes it to the base activity's
 * presenter setter.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.order;

import com.drametor.mucktransportapp.mvp.presenter.ConOrderPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConHistoryActivity_MembersInjector implements MembersInjector<ConHistoryActivity> {
  private final Provider<ConOrderPresenter> mPresenterProvider;

  public ConHistoryActivity_MembersInjector(Provider<ConOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConHistoryActivity> create(Provider<ConOrderPresenter> mPresenterProvider) {
    return new ConHistoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConHistoryActivity instance) {
    // One get per injection. The provider's scope decides whether instances are shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
