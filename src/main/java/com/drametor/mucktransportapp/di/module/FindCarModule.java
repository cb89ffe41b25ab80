/*
 * Maps FindCarContract.Model onto FindCarModel; Dagger must be able to construct FindCarModel for
 * this to resolve.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.FindCarContract;
import com.drametor.mucktransportapp.mvp.model.FindCarModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FindCarModule {

    @Binds
    abstract FindCarContract.Model bindFindCarModel(FindCarModel model);
}
