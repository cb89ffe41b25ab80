/*
 * Dagger component for AgreeActivity, combining AgreeModule with the objects AppComponent exposes.
 * Scoped bindings are created once per built component.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.AgreeModule;
import com.drametor.mucktransportapp.mvp.contract.AgreeContract;
import com.drametor.mucktransportapp.mvp.ui.activity.home.order.AgreeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AgreeModule.class, dependencies = AppComponent.class)
public interface AgreeComponent {
    void inject(AgreeActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the caller as AgreeContract.View; Dagger rejects null.
         */
        @BindsInstance
        Builder view(AgreeContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Fails unless both the view and AppComponent were set.
         */
        AgreeComponent build();
    }
}
