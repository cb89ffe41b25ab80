/*
 * Supplies AbsorptiveActivity with its presenter. It holds a Provider, and on each injectMembers
 * call it takes an AbsorptivePresenter from that provider and passes it, with the instance, to
 * BaseActivity_MembersInjector.injectMPresenter. create is a static factory that does the same as
 * the constructor.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import com.drametor.mucktransportapp.mvp.presenter.AbsorptivePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbsorptiveActivity_MembersInjector implements MembersInjector<AbsorptiveActivity> {
  private final Provider<AbsorptivePresenter> mPresenterProvider;

  public AbsorptiveActivity_MembersInjector(Provider<AbsorptivePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AbsorptiveActivity> create(
      Provider<AbsorptivePresenter> mPresenterProvider) {
    return new AbsorptiveActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AbsorptiveActivity instance) {
    // Injection of the members of the superclass
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
