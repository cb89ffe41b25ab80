/*
 * Puts the GoodsOrderPresenter into the activity's mPresenter field. It does this through
 * BaseActivity_MembersInjector and asks the provider for a value on each injectMembers call.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.order;

import com.drametor.mucktransportapp.mvp.presenter.GoodsOrderPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsHistoryActivity_MembersInjector implements MembersInjector<GoodsHistoryActivity> {
  private final Provider<GoodsOrderPresenter> mPresenterProvider;

  public GoodsHistoryActivity_MembersInjector(Provider<GoodsOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that wraps the provider.
   */
  public static MembersInjector<GoodsHistoryActivity> create(
      Provider<GoodsOrderPresenter> mPresenterProvider) {
    return new GoodsHistoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsHistoryActivity instance) {
    // The provider is queried only here, when an activity is injected.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
