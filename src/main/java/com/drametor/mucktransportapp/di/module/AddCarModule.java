/*
 * Maps AddCarContract.Model to AddCarModel; any component including this module serves the
 * interface with that class.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.AddCarContract;
import com.drametor.mucktransportapp.mvp.model.AddCarModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AddCarModule {

    @Binds
    abstract AddCarContract.Model bindAddCarModel(AddCarModel model);
}
