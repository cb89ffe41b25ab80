/*
 * Maps EmployContract.Model onto EmployModel; Dagger must be able to construct EmployModel for
 * this to resolve.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.EmployContract;
import com.drametor.mucktransportapp.mvp.model.EmployModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class EmployModule {

    @Binds
    abstract EmployContract.Model bindEmployModel(EmployModel model);
}
