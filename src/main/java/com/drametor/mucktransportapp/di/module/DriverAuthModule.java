/*
 * Binds DriverAuthContract.Model to DriverAuthModel, so Dagger supplies that class wherever the
 * contract's Model is requested.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.DriverAuthContract;
import com.drametor.mucktransportapp.mvp.model.DriverAuthModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class DriverAuthModule {

    @Binds
    abstract DriverAuthContract.Model bindDriverAuthModel(DriverAuthModel model);
}
