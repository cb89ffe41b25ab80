/*
 * Binds AbsorptiveListContract.Model to AbsorptiveListModel; Dagger must know how to build
 * AbsorptiveListModel for this to compile.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.AbsorptiveListContract;
import com.drametor.mucktransportapp.mvp.model.AbsorptiveListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AbsorptiveListModule {

    @Binds
    abstract AbsorptiveListContract.Model bindAbsorptiveListModel(AbsorptiveListModel model);
}
