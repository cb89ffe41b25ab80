/*
 * Combines PostNeedModule with the app-level AppComponent into an ActivityScope graph used to
 * inject PostNeedActivity, reusing scoped objects within a single component instance.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.PostNeedModule;
import com.drametor.mucktransportapp.mvp.contract.PostNeedContract;
import com.drametor.mucktransportapp.mvp.ui.activity.home.PostNeedActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 使用 Dagger2, 方便管理{@link PostNeedModule}类里面提供的实例
 * ================================================
 */

@ActivityScope
@Component(modules = PostNeedModule.class, dependencies = AppComponent.class)
public interface PostNeedComponent
{
    void inject(PostNeedActivity activity);

    @Component.Builder
    interface Builder
    {
        /**
         * The supplied PostNeedContract.View is bound directly, making it injectable by type in
         * the graph.
         */
        @BindsInstance
        Builder view(PostNeedContract.View view);

        /**
         * Required; only AppComponent's exposed bindings are reachable.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Throws if the view or parent component was not provided.
         */
        PostNeedComponent build();
    }
}
