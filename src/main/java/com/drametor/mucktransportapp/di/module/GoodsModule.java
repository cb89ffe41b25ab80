/*
 * Maps GoodsContract.Model onto GoodsModel; Dagger must be able to construct GoodsModel for this
 * to resolve.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.GoodsContract;
import com.drametor.mucktransportapp.mvp.model.GoodsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class GoodsModule {

    @Binds
    abstract GoodsContract.Model bindGoodsModel(GoodsModel model);
}
