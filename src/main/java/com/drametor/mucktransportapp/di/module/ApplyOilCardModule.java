/*
 * Maps ApplyOilCardContract.Model to ApplyOilCardModel, which Dagger must itself know how to
 * construct.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.ApplyOilCardContract;
import com.drametor.mucktransportapp.mvp.model.ApplyOilCardModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ApplyOilCardModule {

    @Binds
    abstract ApplyOilCardContract.Model bindApplyOilCardModel(ApplyOilCardModel model);
}
