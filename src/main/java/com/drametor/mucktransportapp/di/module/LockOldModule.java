/*
 * Maps LockOldContract.Model onto LockOldModel; Dagger must be able to construct LockOldModel for
 * this to resolve.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.LockOldContract;
import com.drametor.mucktransportapp.mvp.model.LockOldModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LockOldModule {

    @Binds
    abstract LockOldContract.Model bindLockOldModel(LockOldModel model);
}
