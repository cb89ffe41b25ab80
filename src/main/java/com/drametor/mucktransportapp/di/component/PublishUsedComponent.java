/*
 * Injects PublishUsedActivity from a graph joining PublishUsedModule with AppComponent's exposed
 * bindings; ActivityScope objects are reused within each built component instance.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.PublishUsedModule;
import com.drametor.mucktransportapp.mvp.contract.PublishUsedContract;
import com.drametor.mucktransportapp.mvp.ui.activity.home.used.PublishUsedActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 使用 Dagger2, 方便管理{@link PublishUsedModule}类里面提供的实例
 * ================================================
 */

@ActivityScope
@Component(modules = PublishUsedModule.class, dependencies = AppComponent.class)
public interface PublishUsedComponent
{
    void inject(PublishUsedActivity activity);

    @Component.Builder
    interface Builder
    {
        /**
         * Binds the given PublishUsedContract.View into the graph so it can be injected wherever
         * that type is requested.
         */
        @BindsInstance
        Builder view(PublishUsedContract.View view);

        /**
         * Must be set; supplies app-level bindings.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Throws if the view or AppComponent is missing.
         */
        PublishUsedComponent build();
    }
}
