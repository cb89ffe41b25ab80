/*
 * Lets consumers inject AbsorotiveTaskContract.Model while Dagger supplies AbsorotiveTaskModel;
 * @Binds only delegates, creating no extra instance.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.AbsorotiveTaskContract;
import com.drametor.mucktransportapp.mvp.model.AbsorotiveTaskModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AbsorotiveTaskModule {

    @Binds
    abstract AbsorotiveTaskContract.Model bindAbsorotiveTaskModel(AbsorotiveTaskModel model);
}
