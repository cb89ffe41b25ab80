/*
 * Satisfies AddPlaceContract.Model with AddPlaceModel; the abstract method has no body because
 * Dagger generates the delegation.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.AddPlaceContract;
import com.drametor.mucktransportapp.mvp.model.AddPlaceModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AddPlaceModule {

    @Binds
    abstract AddPlaceContract.Model bindAddPlaceModel(AddPlaceModel model);
}
