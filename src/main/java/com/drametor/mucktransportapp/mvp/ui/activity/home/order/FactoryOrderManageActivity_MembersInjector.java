/*
 * Fills the activity's presenter field. create wraps a Provider of MyOrderPresenter, and each
 * injectMembers call takes a value from that provider and passes it to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.order;

import com.drametor.mucktransportapp.mvp.presenter.MyOrderPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class FactoryOrderManageActivity_MembersInjector implements MembersInjector<FactoryOrderManageActivity> {
    // Supplies the presenter each time injectMembers runs.
    private final Provider<MyOrderPresenter> mPresenterProvider;

    public FactoryOrderManageActivity_MembersInjector(Provider<MyOrderPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<FactoryOrderManageActivity> create(
            Provider<MyOrderPresenter> mPresenterProvider) {
        return new FactoryOrderManageActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(FactoryOrderManageActivity instance) {
        // Sets mPresenter on the given activity, and setupActivityComponent depends on this before
        // initData runs.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
