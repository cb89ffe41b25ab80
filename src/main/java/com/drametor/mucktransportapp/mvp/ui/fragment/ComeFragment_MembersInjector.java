/*
 * Injects a ComePresenter into a ComeFragment by taking a value from the supplied provider and
 * passing it to the base fragment's presenter injector. The fragment therefore receives mPresenter
 * through its BaseFragment superclass, not through fields of its own.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment;

import com.drametor.mucktransportapp.mvp.presenter.ComePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComeFragment_MembersInjector implements MembersInjector<ComeFragment> {
  private final Provider<ComePresenter> mPresenterProvider;

  public ComeFragment_MembersInjector(Provider<ComePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ComeFragment> create(Provider<ComePresenter> mPresenterProvider) {
    return new ComeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ComeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
