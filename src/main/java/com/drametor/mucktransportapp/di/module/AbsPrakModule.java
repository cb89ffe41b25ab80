/*
 * Maps AbsPrakContract.Model to AbsPrakModel; requests for the contract type are served by
 * Dagger's AbsPrakModel binding.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.AbsPrakContract;
import com.drametor.mucktransportapp.mvp.model.AbsPrakModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AbsPrakModule {

    @Binds
    abstract AbsPrakContract.Model bindAbsPrakModel(AbsPrakModel model);
}
