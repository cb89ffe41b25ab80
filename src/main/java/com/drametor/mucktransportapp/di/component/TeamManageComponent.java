package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.TeamManageModule;
import com.drametor.mucktransportapp.mvp.contract.TeamManageContract;
import com.drametor.mucktransportapp.mvp.ui.activity.home.team.TeamManageActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = TeamManageModule.class, dependencies = AppComponent.class)
public interface TeamManageComponent {
    void inject(TeamManageActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(TeamManageContract.View view);

        Builder appComponent(AppComponent appComponent);

        TeamManageComponent build();
    }
}
