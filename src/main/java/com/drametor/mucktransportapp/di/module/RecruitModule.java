/*
 * Maps RecruitContract.Model onto RecruitModel; Dagger must be able to construct RecruitModel for
 * this to resolve.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.RecruitContract;
import com.drametor.mucktransportapp.mvp.model.RecruitModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RecruitModule {

    @Binds
    abstract RecruitContract.Model bindRecruitModel(RecruitModel model);
}
