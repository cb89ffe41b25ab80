/*
 * Binds FindGoodsContract.Model to FindGoodsModel, so Dagger supplies that class wherever the
 * contract's Model is requested.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.FindGoodsContract;
import com.drametor.mucktransportapp.mvp.model.FindGoodsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FindGoodsModule {

    @Binds
    abstract FindGoodsContract.Model bindFindGoodsModel(FindGoodsModel model);
}
