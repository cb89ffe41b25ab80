/*
 * Supplies a ConOrderFragment with its ConOrderPresenter. The provider is stored at construction,
 * and each injectMembers call takes one presenter from it and sets it through the base fragment's
 * presenter injector.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment.order;

import com.drametor.mucktransportapp.mvp.presenter.ConOrderPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConOrderFragment_MembersInjector implements MembersInjector<ConOrderFragment> {
  private final Provider<ConOrderPresenter> mPresenterProvider;

  public ConOrderFragment_MembersInjector(Provider<ConOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConOrderFragment> create(Provider<ConOrderPresenter> mPresenterProvider) {
    return new ConOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConOrderFragment instance) {
    // Uses a single get() per injection. Whether the presenter instance is shared across fragments
    // is decided by the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
