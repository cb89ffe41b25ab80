/*
 * Maps RealNameContract.Model onto RealNameModel; Dagger must be able to construct RealNameModel
 * for this to resolve.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.RealNameContract;
import com.drametor.mucktransportapp.mvp.model.RealNameModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RealNameModule {

    @Binds
    abstract RealNameContract.Model bindRealNameModel(RealNameModel model);
}
