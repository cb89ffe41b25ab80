/*
 * Maps HomeContract.Model onto HomeModel; Dagger must be able to construct HomeModel for this to
 * resolve.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.HomeContract;
import com.drametor.mucktransportapp.mvp.model.HomeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HomeModule {

    @Binds
    abstract HomeContract.Model bindHomeModel(HomeModel model);
}
