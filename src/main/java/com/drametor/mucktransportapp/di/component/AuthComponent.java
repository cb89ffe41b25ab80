/*
 * Dagger component for AuthActivity, built from AuthModule and the objects AppComponent exposes,
 * with @ActivityScope bindings kept per built instance.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.AuthModule;
import com.drametor.mucktransportapp.mvp.contract.AuthContract;
import com.drametor.mucktransportapp.mvp.ui.activity.me.auth.AuthActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AuthModule.class, dependencies = AppComponent.class)
public interface AuthComponent {
    void inject(AuthActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view into the graph; Dagger refuses a null argument.
         */
        @BindsInstance
        Builder view(AuthContract.View view);

        /**
         * Must be supplied, or build() throws IllegalStateException.
         */
        Builder appComponent(AppComponent appComponent);

        AuthComponent build();
    }
}
