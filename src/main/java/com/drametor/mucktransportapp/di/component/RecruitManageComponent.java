/*
 * Builds the ActivityScope graph that injects RecruitManageActivity, combining RecruitManageModule
 * with bindings AppComponent exposes and reusing scoped objects inside each built component.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.RecruitManageModule;
import com.drametor.mucktransportapp.mvp.contract.RecruitManageContract;
import com.drametor.mucktransportapp.mvp.ui.activity.RecruitManageActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 使用 Dagger2, 方便管理{@link RecruitManageModule}类里面提供的实例
 * ================================================
 */

@ActivityScope
@Component(modules = RecruitManageModule.class, dependencies = AppComponent.class)
public interface RecruitManageComponent
{
    void inject(RecruitManageActivity activity);

    @Component.Builder
    interface Builder
    {
        /**
         * Binds the given RecruitManageContract.View into the graph so dependents can receive it
         * by type without a provider method.
         */
        @BindsInstance
        Builder view(RecruitManageContract.View view);

        /**
         * Must be set; supplies the app-wide bindings this graph draws on.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Fails if a required builder input was never provided.
         */
        RecruitManageComponent build();
    }
}
