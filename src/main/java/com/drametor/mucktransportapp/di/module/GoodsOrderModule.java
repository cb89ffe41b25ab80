/*
 * Binds GoodsOrderContract.Model to GoodsOrderModel, so Dagger supplies that class wherever the
 * contract's Model is requested.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.GoodsOrderContract;
import com.drametor.mucktransportapp.mvp.model.GoodsOrderModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class GoodsOrderModule {

    @Binds
    abstract GoodsOrderContract.Model bindGoodsOrderModel(GoodsOrderModel model);
}
