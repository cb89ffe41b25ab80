/*
 * Gives a GoodsOrderFragment its GoodsOrderPresenter through the base fragment's presenter setter.
 * The presenter comes from the wrapped Provider each time injectMembers runs. Its type is
 * GoodsOrderPresenter, unlike the OrderPresenter used by the other injectors in this package.
 */
package com.drametor.mucktransportapp.mvp.ui.fragment.order;

import com.drametor.mucktransportapp.mvp.presenter.GoodsOrderPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsOrderFragment_MembersInjector implements MembersInjector<GoodsOrderFragment> {
  private final Provider<GoodsOrderPresenter> mPresenterProvider;

  public GoodsOrderFragment_MembersInjector(Provider<GoodsOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsOrderFragment> create(
      Provider<GoodsOrderPresenter> mPresenterProvider) {
    return new GoodsOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsOrderFragment instance) {
    // One presenter is fetched per call and assigned before the fragment uses mPresenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
