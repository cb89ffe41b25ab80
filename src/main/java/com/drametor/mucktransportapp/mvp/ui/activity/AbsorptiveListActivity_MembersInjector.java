/*
 * Supplies AbsorptiveListActivity with its presenter. It holds a Provider, and on each
 * injectMembers call it takes an AbsorptiveListPresenter from that provider and passes it, with
 * the instance, to BaseActivity_MembersInjector.injectMPresenter. create is a static factory that
 * does the same as the constructor.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import com.drametor.mucktransportapp.mvp.presenter.AbsorptiveListPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbsorptiveListActivity_MembersInjector implements MembersInjector<AbsorptiveListActivity> {
  private final Provider<AbsorptiveListPresenter> mPresenterProvider;

  public AbsorptiveListActivity_MembersInjector(Provider<AbsorptiveListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AbsorptiveListActivity> create(
      Provider<AbsorptiveListPresenter> mPresenterProvider) {
    return new AbsorptiveListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AbsorptiveListActivity instance) {
    // Injection of the members of the superclass
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
