/*
 * Binds AbsorptiveTaskContract.Model to AbsorptiveTaskModel; the @Binds method only delegates and
 * creates no instance itself.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.AbsorptiveTaskContract;
import com.drametor.mucktransportapp.mvp.model.AbsorptiveTaskModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AbsorptiveTaskModule {

    @Binds
    abstract AbsorptiveTaskContract.Model bindAbsorptiveTaskModel(AbsorptiveTaskModel model);
}
