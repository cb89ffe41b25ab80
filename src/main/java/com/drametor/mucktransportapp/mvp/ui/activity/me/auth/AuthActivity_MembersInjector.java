/*
 * Hands AuthActivity its AuthPresenter: injectMembers pulls an instance from the provider and
 * stores it through BaseActivity_MembersInjector.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me.auth;

import com.drametor.mucktransportapp.mvp.presenter.AuthPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  private final Provider<AuthPresenter> mPresenterProvider;

  public AuthActivity_MembersInjector(Provider<AuthPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AuthActivity> create(Provider<AuthPresenter> mPresenterProvider) {
    return new AuthActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    // get() is called on every injection, so what a second injection yields depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
