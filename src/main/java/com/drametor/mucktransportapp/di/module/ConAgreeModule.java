/*
 * Maps ConAgreeContract.Model onto ConAgreeModel; Dagger must be able to construct ConAgreeModel
 * for this to resolve.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.ConAgreeContract;
import com.drametor.mucktransportapp.mvp.model.ConAgreeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ConAgreeModule {

    @Binds
    abstract ConAgreeContract.Model bindConAgreeModel(ConAgreeModel model);
}
