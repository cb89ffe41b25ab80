/*
 * Supplies AbsorptiveTaskFragment with its presenter: injectMembers asks the held provider for a
 * presenter and hands it to the base fragment injector, which sets the fragment's mPresenter
 * field.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment.abworptive;

import com.drametor.mucktransportapp.mvp.presenter.AbsorptiveTaskPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbsorptiveTaskFragment_MembersInjector implements MembersInjector<AbsorptiveTaskFragment> {
  private final Provider<AbsorptiveTaskPresenter> mPresenterProvider;

  public AbsorptiveTaskFragment_MembersInjector(Provider<AbsorptiveTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AbsorptiveTaskFragment> create(
      Provider<AbsorptiveTaskPresenter> mPresenterProvider) {
    return new AbsorptiveTaskFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AbsorptiveTaskFragment instance) {
    // The provider is queried on each call, so injecting the same fragment twice replaces its
    // presenter with whatever the provider returns the second time.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
