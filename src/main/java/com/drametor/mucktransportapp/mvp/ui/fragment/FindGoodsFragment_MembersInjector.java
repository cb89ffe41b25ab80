/*
 * Gives a FindGoodsFragment its presenter. create wraps a Provider, and each injectMembers call
 * takes one FindGoodsPresenter from it and passes it with the fragment to
 * BaseFragment_MembersInjector, which sets the fragment's mPresenter field.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment;

import com.drametor.mucktransportapp.mvp.presenter.FindGoodsPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindGoodsFragment_MembersInjector implements MembersInjector<FindGoodsFragment> {
  private final Provider<FindGoodsPresenter> mPresenterProvider;

  public FindGoodsFragment_MembersInjector(Provider<FindGoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindGoodsFragment> create(
      Provider<FindGoodsPresenter> mPresenterProvider) {
    return new FindGoodsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindGoodsFragment instance) {
    // A fresh get() runs per injection; whether presenters are shared depends on the provider's
    // scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
