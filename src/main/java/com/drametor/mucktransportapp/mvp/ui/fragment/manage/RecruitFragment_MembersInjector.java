/*
 * Supplies RecruitFragment with its presenter: injectMembers takes a presenter from the held
 * provider and passes it to the base fragment injector, which assigns the fragment's mPresenter
 * field.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment.manage;

import com.drametor.mucktransportapp.mvp.presenter.RecruitPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecruitFragment_MembersInjector implements MembersInjector<RecruitFragment> {
  private final Provider<RecruitPresenter> mPresenterProvider;

  public RecruitFragment_MembersInjector(Provider<RecruitPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecruitFragment> create(
      Provider<RecruitPresenter> mPresenterProvider) {
    return new RecruitFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RecruitFragment instance) {
    // The provider is asked again on every call, so injecting the fragment a second time can give
    // it a different presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
