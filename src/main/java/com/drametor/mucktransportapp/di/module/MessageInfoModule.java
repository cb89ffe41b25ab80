/*
 * Binds MessageInfoContract.Model to MessageInfoModel, so Dagger supplies that class wherever the
 * contract's Model is requested.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.MessageInfoContract;
import com.drametor.mucktransportapp.mvp.model.MessageInfoModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MessageInfoModule {

    @Binds
    abstract MessageInfoContract.Model bindMessageInfoModel(MessageInfoModel model);
}
