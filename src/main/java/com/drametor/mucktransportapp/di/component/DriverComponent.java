/*
 * Wires DriverActivity from DriverModule, the DriverContract.View passed to the builder and
 * bindings exposed by AppComponent into one ActivityScope graph.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.DriverModule;
import com.drametor.mucktransportapp.mvp.contract.DriverContract;
import com.drametor.mucktransportapp.mvp.ui.activity.home.car.DriverActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = DriverModule.class, dependencies = AppComponent.class)
public interface DriverComponent {
    void inject(DriverActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(DriverContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Requires both earlier setters; Dagger's generated build throws IllegalStateException
         * when one is missing.
         */
        DriverComponent build();
    }
}
