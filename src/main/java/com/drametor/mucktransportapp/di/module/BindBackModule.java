/*
 * Binds BindBackContract.Model to BindBackModel; the binding compiles only if Dagger can build
 * BindBackModel.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.BindBackContract;
import com.drametor.mucktransportapp.mvp.model.BindBackModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BindBackModule {

    @Binds
    abstract BindBackContract.Model bindBindBackModel(BindBackModel model);
}
