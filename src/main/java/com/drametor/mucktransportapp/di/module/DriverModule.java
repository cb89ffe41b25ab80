/*
 * Maps DriverContract.Model onto DriverModel; Dagger must be able to construct DriverModel for
 * this to resolve.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.DriverContract;
import com.drametor.mucktransportapp.mvp.model.DriverModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class DriverModule {

    @Binds
    abstract DriverContract.Model bindDriverModel(DriverModel model);
}
