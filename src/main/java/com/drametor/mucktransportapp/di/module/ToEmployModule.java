/*
 * Maps ToEmployContract.Model onto ToEmployModel; Dagger must be able to construct ToEmployModel
 * for this to resolve.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.ToEmployContract;
import com.drametor.mucktransportapp.mvp.model.ToEmployModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ToEmployModule {

    @Binds
    abstract ToEmployContract.Model bindToEmployModel(ToEmployModel model);
}
