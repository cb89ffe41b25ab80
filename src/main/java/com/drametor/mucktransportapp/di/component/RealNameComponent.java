/*
 * Provides RealNameActivity's dependencies from RealNameModule and the shared AppComponent, with
 * ActivityScope objects kept alive for one built component.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.RealNameModule;
import com.drametor.mucktransportapp.mvp.contract.RealNameContract;
import com.drametor.mucktransportapp.mvp.ui.activity.me.auth.RealNameActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 使用 Dagger2, 方便管理{@link RealNameModule}类里面提供的实例
 * ================================================
 */

@ActivityScope
@Component(modules = RealNameModule.class, dependencies = AppComponent.class)
public interface RealNameComponent {
    void inject(RealNameActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes the given RealNameContract.View a graph binding, injectable by type without a
         * provider method.
         */
        @BindsInstance
        Builder view(RealNameContract.View view);

        /**
         * Parent component exposing app-wide bindings.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Throws when either required setter was skipped.
         */
        RealNameComponent build();
    }
}
