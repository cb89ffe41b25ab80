/*
 * Binds AgreeContract.Model to AgreeModel; a component including this module hands out AgreeModel
 * for the interface.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.AgreeContract;
import com.drametor.mucktransportapp.mvp.model.AgreeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AgreeModule {

    @Binds
    abstract AgreeContract.Model bindAgreeModel(AgreeModel model);
}
