/*
 * Binds CarDriveInfoContract.Model to CarDriveInfoModel, so Dagger supplies that class wherever
 * the contract's Model is requested.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.CarDriveInfoContract;
import com.drametor.mucktransportapp.mvp.model.CarDriveInfoModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CarDriveInfoModule {

    @Binds
    abstract CarDriveInfoContract.Model bindCarDriveInfoModel(CarDriveInfoModel model);
}
