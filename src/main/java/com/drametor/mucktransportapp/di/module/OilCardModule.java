/*
 * Maps OilCardContract.Model onto OilCardModel; Dagger must be able to construct OilCardModel for
 * this to resolve.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.OilCardContract;
import com.drametor.mucktransportapp.mvp.model.OilCardModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class OilCardModule {

    @Binds
    abstract OilCardContract.Model bindOilCardModel(OilCardModel model);
}
