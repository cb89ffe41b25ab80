/*
 * Binds CarConditionContract.Model to CarConditionModel, so Dagger supplies that class wherever
 * the contract's Model is requested.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.CarConditionContract;
import com.drametor.mucktransportapp.mvp.model.CarConditionModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CarConditionModule {

    @Binds
    abstract CarConditionContract.Model bindCarConditionModel(CarConditionModel model);
}
