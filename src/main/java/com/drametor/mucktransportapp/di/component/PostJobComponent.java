/*
 * Supplies PostJobActivity's injected members from PostJobModule plus AppComponent, keeping
 * ActivityScope objects for one built component's lifetime.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.PostJobModule;
import com.drametor.mucktransportapp.mvp.contract.PostJobContract;
import com.drametor.mucktransportapp.mvp.ui.activity.PostJobActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 使用 Dagger2, 方便管理{@link PostJobModule}类里面提供的实例
 * ================================================
 */

@ActivityScope
@Component(modules = PostJobModule.class, dependencies = AppComponent.class)
public interface PostJobComponent
{
    /**
     * Performs member injection on the activity using this graph.
     */
    void inject(PostJobActivity activity);

    @Component.Builder
    interface Builder
    {
        /**
         * Binds the given PostJobContract.View so dependents can request it without a provider.
         */
        @BindsInstance
        Builder view(PostJobContract.View view);

        /**
         * Parent component whose exposed bindings are usable here.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Throws when a required setter was skipped.
         */
        PostJobComponent build();
    }
}
