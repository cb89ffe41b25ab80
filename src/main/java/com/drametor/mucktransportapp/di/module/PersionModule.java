/*
 * Maps PersionContract.Model onto PersionModel; Dagger must be able to construct PersionModel for
 * this to resolve.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.PersionContract;
import com.drametor.mucktransportapp.mvp.model.PersionModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PersionModule {

    @Binds
    abstract PersionContract.Model bindPersionModel(PersionModel model);
}
