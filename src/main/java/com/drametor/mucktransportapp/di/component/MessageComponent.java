/*
 * Supplies MessageActivity's injected members from MessageModule plus AppComponent's exposed
 * bindings, caching ActivityScope-annotated objects for the lifetime of each built component.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.MessageModule;
import com.drametor.mucktransportapp.mvp.contract.MessageContract;
import com.drametor.mucktransportapp.mvp.ui.activity.MessageActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 使用 Dagger2, 方便管理{@link MessageModule}类里面提供的实例
 * ================================================
 */

@ActivityScope
@Component(modules = MessageModule.class, dependencies = AppComponent.class)
public interface MessageComponent
{
    void inject(MessageActivity activity);

    @Component.Builder
    interface Builder
    {
        /**
         * Makes the given MessageContract.View injectable anywhere in this graph without a module
         * provider for it.
         */
        @BindsInstance
        Builder view(MessageContract.View view);

        /**
         * Must be set before build(); it provides the app-level services this graph reuses.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Throws when the view or parent component is missing.
         */
        MessageComponent build();
    }
}
