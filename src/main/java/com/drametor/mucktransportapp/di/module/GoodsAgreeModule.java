/*
 * Binds GoodsAgreeContract.Model to GoodsAgreeModel, so Dagger supplies that class wherever the
 * contract's Model is requested.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.GoodsAgreeContract;
import com.drametor.mucktransportapp.mvp.model.GoodsAgreeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class GoodsAgreeModule {

    @Binds
    abstract GoodsAgreeContract.Model bindGoodsAgreeModel(GoodsAgreeModel model);
}
