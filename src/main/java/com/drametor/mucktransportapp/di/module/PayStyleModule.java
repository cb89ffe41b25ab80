/*
 * Maps PayStyleContract.Model onto PayStyleModel; Dagger must be able to construct PayStyleModel
 * for this to resolve.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.PayStyleContract;
import com.drametor.mucktransportapp.mvp.model.PayStyleModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PayStyleModule {

    @Binds
    abstract PayStyleContract.Model bindPayStyleModel(PayStyleModel model);
}
