/*
 * Binds RecruitManageContract.Model to RecruitManageModel, so Dagger supplies that class wherever
 * the contract's Model interface is requested.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.RecruitManageContract;
import com.drametor.mucktransportapp.mvp.model.RecruitManageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RecruitManageModule {

    @Binds
    abstract RecruitManageContract.Model bindRecruitManageModel(RecruitManageModel model);
}
