/*
 * Binds FindRecordContract.Model to FindRecordModel, so Dagger supplies that class wherever the
 * contract's Model is requested.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.FindRecordContract;
import com.drametor.mucktransportapp.mvp.model.FindRecordModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FindRecordModule {

    @Binds
    abstract FindRecordContract.Model bindFindRecordModel(FindRecordModel model);
}
