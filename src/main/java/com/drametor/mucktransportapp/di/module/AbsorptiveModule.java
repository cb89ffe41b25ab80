/*
 * Satisfies AbsorptiveContract.Model requests with AbsorptiveModel; being abstract, the module
 * itself is never instantiated.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.AbsorptiveContract;
import com.drametor.mucktransportapp.mvp.model.AbsorptiveModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AbsorptiveModule {

    @Binds
    abstract AbsorptiveContract.Model bindAbsorptiveModel(AbsorptiveModel model);
}
