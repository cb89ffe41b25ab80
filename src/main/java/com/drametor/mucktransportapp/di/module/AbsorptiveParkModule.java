/*
 * Routes AbsorptiveParkContract.Model to AbsorptiveParkModel, so callers depend on the contract
 * interface rather than the class.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.AbsorptiveParkContract;
import com.drametor.mucktransportapp.mvp.model.AbsorptiveParkModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AbsorptiveParkModule {

    @Binds
    abstract AbsorptiveParkContract.Model bindAbsorptiveParkModel(AbsorptiveParkModel model);
}
