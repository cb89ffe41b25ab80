/*
 * Satisfies BalanceContract.Model with BalanceModel; each request gets whatever the BalanceModel
 * binding produces.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.BalanceContract;
import com.drametor.mucktransportapp.mvp.model.BalanceModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BalanceModule {

    @Binds
    abstract BalanceContract.Model bindBalanceModel(BalanceModel model);
}
