/*
 * Maps PostNeedContract.Model onto PostNeedModel; Dagger must be able to construct PostNeedModel
 * for this to resolve.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.PostNeedContract;
import com.drametor.mucktransportapp.mvp.model.PostNeedModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PostNeedModule {

    @Binds
    abstract PostNeedContract.Model bindPostNeedModel(PostNeedModel model);
}
