/*
 * Binds GoodsAuthContract.Model to GoodsAuthModel, so Dagger supplies that class wherever the
 * contract's Model is requested.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.GoodsAuthContract;
import com.drametor.mucktransportapp.mvp.model.GoodsAuthModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class GoodsAuthModule {

    @Binds
    abstract GoodsAuthContract.Model bindGoodsAuthModel(GoodsAuthModel model);
}
