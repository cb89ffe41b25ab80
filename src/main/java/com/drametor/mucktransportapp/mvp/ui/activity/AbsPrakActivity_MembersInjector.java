/*
 * Sets the presenter on an AbsPrakActivity by taking a value from the supplied provider and
 * storing it through the base activity's injection helper. create does the same as calling the
 * constructor. injectMembers asks the provider again on each call.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import com.drametor.mucktransportapp.mvp.presenter.AbsPrakPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AbsPrakActivity_MembersInjector
    implements MembersInjector<AbsPrakActivity> {
  private final Provider<AbsPrakPresenter> mPresenterProvider;


  public AbsPrakActivity_MembersInjector(Provider<AbsPrakPresenter> mPresenterProvider
      ) {

    this.mPresenterProvider = mPresenterProvider;

  }

  public static MembersInjector<AbsPrakActivity> create(
      Provider<AbsPrakPresenter> mPresenterProvider
      ) {

    return new AbsPrakActivity_MembersInjector(mPresenterProvider
    );
  }

  @Override
  public void injectMembers(AbsPrakActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());

  }
}
