/*
 * Dagger component for CarAuthActivity, built from CarAuthModule and the objects AppComponent
 * exposes, with @ActivityScope bindings held per instance.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.CarAuthModule;
import com.drametor.mucktransportapp.mvp.contract.CarAuthContract;
import com.drametor.mucktransportapp.mvp.ui.activity.me.auth.CarAuthActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CarAuthModule.class, dependencies = AppComponent.class)
public interface CarAuthComponent {
    void inject(CarAuthActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes the caller's CarAuthContract.View injectable; Dagger rejects null.
         */
        @BindsInstance
        Builder view(CarAuthContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if the view or AppComponent is missing.
         */
        CarAuthComponent build();
    }
}
