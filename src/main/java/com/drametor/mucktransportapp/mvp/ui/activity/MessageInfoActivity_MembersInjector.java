/*
 * Gives a MessageInfoActivity its presenter: each injectMembers call takes a value from the held
 * Provider and stores it through the base activity's presenter injector. The provider's scope
 * decides whether calls share one presenter.
 */
package com.drametor.mucktransportapp.mvp.ui.activity;

import com.drametor.mucktransportapp.mvp.presenter.MessageInfoPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageInfoActivity_MembersInjector implements MembersInjector<MessageInfoActivity> {
  private final Provider<MessageInfoPresenter> mPresenterProvider;

  public MessageInfoActivity_MembersInjector(Provider<MessageInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<MessageInfoActivity> create(
      Provider<MessageInfoPresenter> mPresenterProvider) {
    return new MessageInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
