/*
 * Fills the presenter field of an AbsorptiveParkFragment from a Dagger provider when the
 * fragment's component injects it.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment.abworptive;

import com.drametor.mucktransportapp.mvp.presenter.AbsorptiveParkPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbsorptiveParkFragment_MembersInjector implements MembersInjector<AbsorptiveParkFragment> {
  private final Provider<AbsorptiveParkPresenter> mPresenterProvider;

  public AbsorptiveParkFragment_MembersInjector(Provider<AbsorptiveParkPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AbsorptiveParkFragment> create(Provider<AbsorptiveParkPresenter> mPresenterProvider) {
      return new AbsorptiveParkFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AbsorptiveParkFragment instance) {
    // Asks the provider for a presenter on each injection and hands it to the base fragment's
    // injector to store in mPresenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
