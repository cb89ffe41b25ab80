/*
 * Maps WayBillContract.Model onto WayBillModel; Dagger must be able to construct WayBillModel for
 * this to resolve.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.WayBillContract;
import com.drametor.mucktransportapp.mvp.model.WayBillModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WayBillModule {

    @Binds
    abstract WayBillContract.Model bindWayBillModel(WayBillModel model);
}
