/*
 * Maps CarOrderContract.Model onto CarOrderModel; Dagger must be able to construct CarOrderModel
 * for this to resolve.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.CarOrderContract;
import com.drametor.mucktransportapp.mvp.model.CarOrderModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CarOrderModule {

    @Binds
    abstract CarOrderContract.Model bindCarOrderModel(CarOrderModel model);
}
