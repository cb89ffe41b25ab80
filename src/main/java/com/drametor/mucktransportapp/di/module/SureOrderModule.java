/*
 * Binds SureOrderContract.Model to SureOrderModel, so Dagger supplies that class wherever the
 * contract's Model is requested.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.SureOrderContract;
import com.drametor.mucktransportapp.mvp.model.SureOrderModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SureOrderModule {

    @Binds
    abstract SureOrderContract.Model bindSureOrderModel(SureOrderModel model);
}
