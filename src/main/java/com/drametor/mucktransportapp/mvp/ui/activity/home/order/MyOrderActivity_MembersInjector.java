/*
 * Injects the presenter into a MyOrderActivity: create wraps a Provider, and injectMembers takes a
 * presenter from it and sets it through the base activity's injector.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.order;

import com.drametor.mucktransportapp.mvp.presenter.MyOrderPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrderActivity_MembersInjector implements MembersInjector<MyOrderActivity> {
    private final Provider<MyOrderPresenter> mPresenterProvider;

    public MyOrderActivity_MembersInjector(Provider<MyOrderPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MyOrderActivity> create(Provider<MyOrderPresenter> mPresenterProvider) {
        return new MyOrderActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MyOrderActivity instance) {
        // get() is called on every injection, so whether activities share a presenter depends on
        // how the provider is scoped.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
