/*
 * Maps CarTypeContract.Model onto CarTypeModel; Dagger must be able to construct CarTypeModel for
 * this to resolve.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.CarTypeContract;
import com.drametor.mucktransportapp.mvp.model.CarTypeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CarTypeModule {

    @Binds
    abstract CarTypeContract.Model bindCarTypeModel(CarTypeModel model);
}
