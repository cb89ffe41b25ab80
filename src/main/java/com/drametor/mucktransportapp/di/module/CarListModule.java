/*
 * Maps CarListContract.Model onto CarListModel; Dagger must be able to construct CarListModel for
 * this to resolve.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.CarListContract;
import com.drametor.mucktransportapp.mvp.model.CarListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CarListModule {

    @Binds
    abstract CarListContract.Model bindCarListModel(CarListModel model);
}
