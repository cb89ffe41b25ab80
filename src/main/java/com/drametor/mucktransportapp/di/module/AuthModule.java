/*
 * Binds AuthContract.Model to AuthModel; the module is abstract and never instantiated, holding
 * only this delegation.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.AuthContract;
import com.drametor.mucktransportapp.mvp.model.AuthModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AuthModule {

    @Binds
    abstract AuthContract.Model bindAuthModel(AuthModel model);
}
