/*
 * Dagger graph for DriverAuthActivity combining DriverAuthModule, the DriverAuthContract.View
 * given to the builder and AppComponent, with activity-scoped bindings kept per component.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.DriverAuthModule;
import com.drametor.mucktransportapp.mvp.contract.DriverAuthContract;
import com.drametor.mucktransportapp.mvp.ui.activity.me.auth.DriverAuthActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = DriverAuthModule.class, dependencies = AppComponent.class)
public interface DriverAuthComponent {
    void inject(DriverAuthActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(DriverAuthContract.View view);

        /**
         * Only provision methods declared on AppComponent become visible here, since it is a
         * component dependency.
         */
        Builder appComponent(AppComponent appComponent);

        DriverAuthComponent build();
    }
}
