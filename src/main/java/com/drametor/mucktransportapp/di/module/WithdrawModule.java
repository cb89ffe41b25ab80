/*
 * Maps WithdrawContract.Model onto WithdrawModel; Dagger must be able to construct WithdrawModel
 * for this to resolve.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.WithdrawContract;
import com.drametor.mucktransportapp.mvp.model.WithdrawModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WithdrawModule {

    @Binds
    abstract WithdrawContract.Model bindWithdrawModel(WithdrawModel model);
}
