/*
 * Maps PositionContract.Model onto PositionModel; Dagger must be able to construct PositionModel
 * for this to resolve.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.PositionContract;
import com.drametor.mucktransportapp.mvp.model.PositionModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PositionModule {

    @Binds
    abstract PositionContract.Model bindPositionModel(PositionModel model);
}
