/*
 * Maps CarDriveContract.Model onto CarDriveModel; Dagger must be able to construct CarDriveModel
 * for this to resolve.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.CarDriveContract;
import com.drametor.mucktransportapp.mvp.model.CarDriveModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CarDriveModule {

    @Binds
    abstract CarDriveContract.Model bindCarDriveModel(CarDriveModel model);
}
