/*
 * Injects an AgreeActivity by taking a presenter from the supplied provider and handing it to the
 * base activity's presenter injector.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.order;

import com.drametor.mucktransportapp.mvp.presenter.AgreePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgreeActivity_MembersInjector
    implements MembersInjector<AgreeActivity>{
  private final Provider<AgreePresenter> mPresenterProvider;

  public AgreeActivity_MembersInjector(Provider<AgreePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AgreeActivity> create(
      Provider<AgreePresenter> mPresenterProvider) {
    return new AgreeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AgreeActivity instance) {
    // Asks the provider on every call, so whether the presenter is shared depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
