/*
 * Binds TeamManageContract.Model to TeamManageModel, so Dagger supplies that class wherever the
 * contract's Model is requested.
 */
package com.drametor.mucktransportapp.di.module;

import com.drametor.mucktransportapp.mvp.contract.TeamManageContract;
import com.drametor.mucktransportapp.mvp.model.TeamManageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TeamManageModule {

    @Binds
    abstract TeamManageContract.Model bindTeamManageModel(TeamManageModel model);
}
