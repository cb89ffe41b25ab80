/*
 * Maps JsonContract.Model onto JsonModel; Dagger must be able to construct JsonModel for this to
 * resolve.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.JsonContract;
import com.drametor.mucktransportapp.mvp.model.JsonModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class JsonModule {

    @Binds
    abstract JsonContract.Model bindJsonModel(JsonModel model);
}
