/*
 * Binds RechargeOilContract.Model to RechargeOilModel, so Dagger supplies that class wherever the
 * contract's Model is requested.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.RechargeOilContract;
import com.drametor.mucktransportapp.mvp.model.RechargeOilModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RechargeOilModule {

    @Binds
    abstract RechargeOilContract.Model bindRechargeOilModel(RechargeOilModel model);
}
