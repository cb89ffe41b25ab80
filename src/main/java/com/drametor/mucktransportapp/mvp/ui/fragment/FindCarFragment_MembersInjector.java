/*
 * Gives a FindCarFragment its presenter. create wraps a Provider, and each injectMembers call
 * takes one FindCarPresenter from that provider and passes it with the fragment to
 * BaseFragment_MembersInjector, which sets the fragment's mPresenter.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment;

import com.drametor.mucktransportapp.mvp.presenter.FindCarPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindCarFragment_MembersInjector implements MembersInjector<FindCarFragment> {
  private final Provider<FindCarPresenter> mPresenterProvider;

  public FindCarFragment_MembersInjector(Provider<FindCarPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindCarFragment> create(
      Provider<FindCarPresenter> mPresenterProvider) {
    return new FindCarFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindCarFragment instance) {
    // get() is called on every injection, so whether two fragments share one presenter depends on
    // how the provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
