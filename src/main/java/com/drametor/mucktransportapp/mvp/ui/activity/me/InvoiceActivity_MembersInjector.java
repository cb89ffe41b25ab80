/*
 * Supplies InvoiceActivity with its presenter: each injectMembers call takes one instance from the
 * provider and stores it in the mPresenter field inherited from BaseActivity. create is a static
 * factory that does the same as the constructor.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me;

import com.drametor.mucktransportapp.mvp.presenter.InvoicePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceActivity_MembersInjector implements MembersInjector<InvoiceActivity> {
  private final Provider<InvoicePresenter> mPresenterProvider;

  public InvoiceActivity_MembersInjector(Provider<InvoicePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InvoiceActivity> create(
      Provider<InvoicePresenter> mPresenterProvider) {
    return new InvoiceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InvoiceActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
