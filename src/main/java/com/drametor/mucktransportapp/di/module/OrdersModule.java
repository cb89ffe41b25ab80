/*
 * Maps OrdersContract.Model onto OrdersModel; Dagger must be able to construct OrdersModel for
 * this to resolve.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.OrdersContract;
import com.drametor.mucktransportapp.mvp.model.OrdersModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class OrdersModule {

    @Binds
    abstract OrdersContract.Model bindOrdersModel(OrdersModel model);
}
