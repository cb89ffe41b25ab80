/*
 * Supplies a ConAgreeActivity with its ConAgreePresenter. create builds an injector around the
 * given provider, and each injectMembers call takes one presenter from it and stores it through
 * the base activity's setter.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.order;

import com.drametor.mucktransportapp.mvp.presenter.ConAgreePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConAgreeActivity_MembersInjector implements MembersInjector<ConAgreeActivity> {
  private final Provider<ConAgreePresenter> mPresenterProvider;

  public ConAgreeActivity_MembersInjector(Provider<ConAgreePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConAgreeActivity> create(Provider<ConAgreePresenter> mPresenterProvider) {
    return new ConAgreeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConAgreeActivity instance) {
    // One get per call. Whether the presenter is shared depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
