/*
 * Puts the presenter into an AddEmployeeActivity. The provider comes in through the constructor or
 * create, and each injectMembers call passes one value from it to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.team;

import com.drametor.mucktransportapp.mvp.presenter.AddEmployeePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddEmployeeActivity_MembersInjector implements MembersInjector<AddEmployeeActivity> {
  private final Provider<AddEmployeePresenter> mPresenterProvider;

  public AddEmployeeActivity_MembersInjector(Provider<AddEmployeePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddEmployeeActivity> create(
      Provider<AddEmployeePresenter> mPresenterProvider) {
    return new AddEmployeeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddEmployeeActivity instance) {
    // get() is called on every injection, so the provider's own scoping decides whether presenters
    // are shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
