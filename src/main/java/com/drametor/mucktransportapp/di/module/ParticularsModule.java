/*
 * Binds ParticularsContract.Model to ParticularsModel, so Dagger supplies that class wherever the
 * contract's Model is requested.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.ParticularsContract;
import com.drametor.mucktransportapp.mvp.model.ParticularsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ParticularsModule {

    @Binds
    abstract ParticularsContract.Model bindParticularsModel(ParticularsModel model);
}
