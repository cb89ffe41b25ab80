/*
 * Maps CarContract.Model onto CarModel; Dagger must be able to construct CarModel for this to
 * resolve.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.CarContract;
import com.drametor.mucktransportapp.mvp.model.CarModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CarModule {

    @Binds
    abstract CarContract.Model bindCarModel(CarModel model);
}
