/*
 * Binds EnterAuthContract.Model to EnterAuthModel, so Dagger supplies that class wherever the
 * contract's Model is requested.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.EnterAuthContract;
import com.drametor.mucktransportapp.mvp.model.EnterAuthModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class EnterAuthModule {

    @Binds
    abstract EnterAuthContract.Model bindEnterAuthModel(EnterAuthModel model);
}
