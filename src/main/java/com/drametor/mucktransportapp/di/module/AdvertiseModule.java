/*
 * Routes AdvertiseContract.Model requests to AdvertiseModel, so injection sites depend only on the
 * contract interface.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.AdvertiseContract;
import com.drametor.mucktransportapp.mvp.model.AdvertiseModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AdvertiseModule {

    @Binds
    abstract AdvertiseContract.Model bindAdvertiseModel(AdvertiseModel model);
}
