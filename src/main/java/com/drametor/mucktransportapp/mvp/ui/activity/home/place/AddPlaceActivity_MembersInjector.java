/*
 * Injects the presenter into AddPlaceActivity for Dagger: the provider given to the constructor or
 * create() is kept, and each injectMembers call takes a presenter from it and passes it to the
 * base activity's injector, which sets mPresenter.
 */
package com.drametor.mucktransportapp.mvp.ui.activity.home.place;

import com.drametor.mucktransportapp.mvp.presenter.AddPlacePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class AddPlaceActivity_MembersInjector implements MembersInjector<AddPlaceActivity> {
    private final Provider<AddPlacePresenter> mPresenterProvider;

    public AddPlaceActivity_MembersInjector(Provider<AddPlacePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AddPlaceActivity> create(Provider<AddPlacePresenter> mPresenterProvider) {
        return new AddPlaceActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(AddPlaceActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
