/*
 * Binds PublishUsedContract.Model to PublishUsedModel, so Dagger supplies that class wherever the
 * contract's Model is requested.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.PublishUsedContract;
import com.drametor.mucktransportapp.mvp.model.PublishUsedModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PublishUsedModule {

    @Binds
    abstract PublishUsedContract.Model bindPublishUsedModel(PublishUsedModel model);
}
