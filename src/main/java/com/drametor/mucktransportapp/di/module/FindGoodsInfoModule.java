/*
 * Binds FindGoodsInfoContract.Model to FindGoodsInfoModel, so Dagger supplies that class wherever
 * the contract's Model interface is requested.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.FindGoodsInfoContract;
import com.drametor.mucktransportapp.mvp.model.FindGoodsInfoModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FindGoodsInfoModule {

    @Binds
    abstract FindGoodsInfoContract.Model bindFindGoodsInfoModel(FindGoodsInfoModel model);
}
