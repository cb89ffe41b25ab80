/*
 * Binds AddEmployeeContract.Model to AddEmployeeModel, which Dagger must be able to create for the
 * binding to compile.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.AddEmployeeContract;
import com.drametor.mucktransportapp.mvp.model.AddEmployeeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AddEmployeeModule {

    @Binds
    abstract AddEmployeeContract.Model bindAddEmployeeModel(AddEmployeeModel model);
}
