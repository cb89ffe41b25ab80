/*
 * Activity-scoped Dagger graph built from LockOldModule, a LockOldContract.View and AppComponent;
 * the interface declares no inject or provision methods, only its builder.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.LockOldModule;
import com.drametor.mucktransportapp.mvp.contract.LockOldContract;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = LockOldModule.class, dependencies = AppComponent.class)
public interface LockOldComponent {
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(LockOldContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * The generated build throws IllegalStateException if view or appComponent was not set.
         */
        LockOldComponent build();
    }
}
