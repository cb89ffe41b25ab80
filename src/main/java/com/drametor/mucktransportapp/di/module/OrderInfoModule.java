/*
 * Binds OrderInfoContract.Model to OrderInfoModel, so Dagger supplies that class wherever the
 * contract's Model is requested.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.OrderInfoContract;
import com.drametor.mucktransportapp.mvp.model.OrderInfoModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class OrderInfoModule {

    @Binds
    abstract OrderInfoContract.Model bindOrderInfoModel(OrderInfoModel model);
}
