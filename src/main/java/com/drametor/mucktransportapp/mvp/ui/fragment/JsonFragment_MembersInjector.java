/*
 * Gives a JsonFragment its presenter. create wraps a Provider, and each injectMembers call takes
 * one JsonPresenter from it and passes it to BaseFragment_MembersInjector, which sets the
 * fragment's mPresenter field.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment;

import com.drametor.mucktransportapp.mvp.presenter.JsonPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JsonFragment_MembersInjector implements MembersInjector<JsonFragment> {
  private final Provider<JsonPresenter> mPresenterProvider;

  public JsonFragment_MembersInjector(Provider<JsonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<JsonFragment> create(
      Provider<JsonPresenter> mPresenterProvider) {
    return new JsonFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(JsonFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
