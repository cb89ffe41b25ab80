/*
 * Maps PayMoneyContract.Model onto PayMoneyModel; Dagger must be able to construct PayMoneyModel
 * for this to resolve.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.PayMoneyContract;
import com.drametor.mucktransportapp.mvp.model.PayMoneyModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PayMoneyModule {

    @Binds
    abstract PayMoneyContract.Model bindPayMoneyModel(PayMoneyModel model);
}
