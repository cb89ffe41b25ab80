/*
 * Supplies a CarOrderManageActivity with its MyOrderPresenter. create wraps the given provider in
 * a new injector, and each injectMembers call takes one presenter from it and passes it to the
 * base activity's presenter setter.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.order;

import com.drametor.mucktransportapp.mvp.presenter.MyOrderPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarOrderManageActivity_MembersInjector implements MembersInjector<CarOrderManageActivity> {
    private final Provider<MyOrderPresenter> mPresenterProvider;

    public CarOrderManageActivity_MembersInjector(Provider<MyOrderPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CarOrderManageActivity> create(Provider<MyOrderPresenter> mPresenterProvider) {
        return new CarOrderManageActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CarOrderManageActivity instance) {
        // get is called once per injection, so the provider's own scope decides whether activities
        // share one presenter or each get a new one.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
