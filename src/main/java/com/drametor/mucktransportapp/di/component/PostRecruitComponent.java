/*
 * Builds an ActivityScope graph from PostRecruitModule and AppComponent to inject
 * PostRecruitActivity, sharing scoped objects for as long as one built component lives.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.PostRecruitModule;
import com.drametor.mucktransportapp.mvp.contract.PostRecruitContract;
import com.drametor.mucktransportapp.mvp.ui.activity.PostRecruitActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 使用 Dagger2, 方便管理{@link PostRecruitModule}类里面提供的实例
 * ================================================
 */

@ActivityScope
@Component(modules = PostRecruitModule.class, dependencies = AppComponent.class)
public interface PostRecruitComponent
{
    void inject(PostRecruitActivity activity);

    @Component.Builder
    interface Builder
    {
        /**
         * Registers the PostRecruitContract.View instance so the module and presenter can depend
         * on it directly.
         */
        @BindsInstance
        Builder view(PostRecruitContract.View view);

        /**
         * Required parent dependency providing app-wide bindings.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Fails when a required builder input was never set.
         */
        PostRecruitComponent build();
    }
}
