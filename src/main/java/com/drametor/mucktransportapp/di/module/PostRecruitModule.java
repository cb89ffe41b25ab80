/*
 * Binds PostRecruitContract.Model to PostRecruitModel, so Dagger supplies that class wherever the
 * contract's Model is requested.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.PostRecruitContract;
import com.drametor.mucktransportapp.mvp.model.PostRecruitModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PostRecruitModule {

    @Binds
    abstract PostRecruitContract.Model bindPostRecruitModel(PostRecruitModel model);
}
