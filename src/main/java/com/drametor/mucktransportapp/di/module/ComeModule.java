/*
 * Maps ComeContract.Model onto ComeModel; Dagger must be able to construct ComeModel for this to
 * resolve.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.ComeContract;
import com.drametor.mucktransportapp.mvp.model.ComeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ComeModule {

    @Binds
    abstract ComeContract.Model bindComeModel(ComeModel model);
}
