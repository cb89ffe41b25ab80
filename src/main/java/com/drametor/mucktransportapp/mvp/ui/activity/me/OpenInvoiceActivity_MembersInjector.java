/*
 * Supplies OpenInvoiceActivity with its presenter: each injectMembers call takes one instance from
 * the provider and writes it into the mPresenter field inherited from BaseActivity. create is a
 * static factory that does the same as the constructor.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.me;

import com.drametor.mucktransportapp.mvp.presenter.OpenInvoicePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenInvoiceActivity_MembersInjector implements MembersInjector<OpenInvoiceActivity> {
  private final Provider<OpenInvoicePresenter> mPresenterProvider;

  public OpenInvoiceActivity_MembersInjector(Provider<OpenInvoicePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OpenInvoiceActivity> create(
      Provider<OpenInvoicePresenter> mPresenterProvider) {
    return new OpenInvoiceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OpenInvoiceActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
