/*
 * Binds PlaceManageContract.Model to PlaceManageModel, so Dagger supplies that class wherever the
 * contract's Model is requested.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.PlaceManageContract;
import com.drametor.mucktransportapp.mvp.model.PlaceManageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PlaceManageModule {

    @Binds
    abstract PlaceManageContract.Model bindPlaceManageModel(PlaceManageModel model);
}
