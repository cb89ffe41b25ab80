/*
 * Gives an AbsorotiveTaskActivity its presenter by calling the supplied provider and storing the
 * result through the base activity's injection helper. create is a static factory with the same
 * effect as the constructor. Each call to injectMembers gets a value from the provider again.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import com.drametor.mucktransportapp.mvp.presenter.AbsorotiveTaskPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AbsorotiveTaskActivity_MembersInjector
    implements MembersInjector<AbsorotiveTaskActivity> {
  private final Provider<AbsorotiveTaskPresenter> mPresenterProvider;


  public AbsorotiveTaskActivity_MembersInjector(Provider<AbsorotiveTaskPresenter> mPresenterProvider
      ) {

    this.mPresenterProvider = mPresenterProvider;

  }

  public static MembersInjector<AbsorotiveTaskActivity> create(
      Provider<AbsorotiveTaskPresenter> mPresenterProvider
      ) {

    return new AbsorotiveTaskActivity_MembersInjector(mPresenterProvider
    );
  }

  @Override
  public void injectMembers(AbsorotiveTaskActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());

  }
}
