/*
 * Maps CityContract.Model onto CityModel; Dagger must be able to construct CityModel for this to
 * resolve.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.CityContract;
import com.drametor.mucktransportapp.mvp.model.CityModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CityModule {

    @Binds
    abstract CityContract.Model bindCityModel(CityModel model);
}
