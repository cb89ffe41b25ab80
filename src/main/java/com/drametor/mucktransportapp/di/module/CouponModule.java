/*
 * Maps CouponContract.Model onto CouponModel; Dagger must be able to construct CouponModel for
 * this to resolve.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.CouponContract;
import com.drametor.mucktransportapp.mvp.model.CouponModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CouponModule {

    @Binds
    abstract CouponContract.Model bindCouponModel(CouponModel model);
}
