/*
 * Binds CarManageContract.Model to CarManageModel, so Dagger supplies that class wherever the
 * contract's Model is requested.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.CarManageContract;
import com.drametor.mucktransportapp.mvp.model.CarManageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CarManageModule {

    @Binds
    abstract CarManageContract.Model bindCarManageModel(CarManageModel model);
}
