/*
 * Supplies EmployFragment with its presenter: injectMembers gets a presenter from the held
 * provider and passes it to the base fragment injector, which sets the fragment's mPresenter
 * field.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment.manage;

import com.drametor.mucktransportapp.mvp.presenter.EmployPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmployFragment_MembersInjector implements MembersInjector<EmployFragment> {
  private final Provider<EmployPresenter> mPresenterProvider;

  public EmployFragment_MembersInjector(Provider<EmployPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EmployFragment> create(
      Provider<EmployPresenter> mPresenterProvider) {
    return new EmployFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EmployFragment instance) {
    // The provider is asked on every injection, so the presenter the fragment gets is whatever the
    // provider returns at that moment.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
