/*
 * Binds UpdatePasswordContract.Model to UpdatePasswordModel, so Dagger supplies that class
 * wherever the contract's Model interface is requested.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.UpdatePasswordContract;
import com.drametor.mucktransportapp.mvp.model.UpdatePasswordModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class UpdatePasswordModule {

    @Binds
    abstract UpdatePasswordContract.Model bindUpdatePasswordModel(UpdatePasswordModel model);
}
