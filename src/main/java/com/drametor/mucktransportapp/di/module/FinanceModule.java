/*
 * Maps FinanceContract.Model onto FinanceModel; Dagger must be able to construct FinanceModel for
 * this to resolve.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.FinanceContract;
import com.drametor.mucktransportapp.mvp.model.FinanceModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FinanceModule {

    @Binds
    abstract FinanceContract.Model bindFinanceModel(FinanceModel model);
}
