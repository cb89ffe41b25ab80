/*
 * Maps FeedListContract.Model onto FeedListModel; Dagger must be able to construct FeedListModel
 * for this to resolve.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.FeedListContract;
import com.drametor.mucktransportapp.mvp.model.FeedListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FeedListModule {

    @Binds
    abstract FeedListContract.Model bindFeedListModel(FeedListModel model);
}
