/*
 * Maps ConOrderContract.Model onto ConOrderModel; Dagger must be able to construct ConOrderModel
 * for this to resolve.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.ConOrderContract;
import com.drametor.mucktransportapp.mvp.model.ConOrderModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ConOrderModule {

    @Binds
    abstract ConOrderContract.Model bindConOrderModel(ConOrderModel model);
}
