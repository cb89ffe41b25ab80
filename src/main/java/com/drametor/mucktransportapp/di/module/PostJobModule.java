/*
 * Maps PostJobContract.Model onto PostJobModel; Dagger must be able to construct PostJobModel for
 * this to resolve.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.PostJobContract;
import com.drametor.mucktransportapp.mvp.model.PostJobModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PostJobModule {

    @Binds
    abstract PostJobContract.Model bindPostJobModel(PostJobModel model);
}
