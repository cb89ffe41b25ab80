/*
 * Dagger component for BindBackActivity, combining BindBackModule with the objects AppComponent
 * exposes. Scoped bindings are created once per built component.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.BindBackModule;
import com.drametor.mucktransportapp.mvp.contract.BindBackContract;
import com.drametor.mucktransportapp.mvp.ui.activity.BindBackActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BindBackModule.class, dependencies = AppComponent.class)
public interface BindBackComponent {
    void inject(BindBackActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the caller as BindBackContract.View; a null argument is refused.
         */
        @BindsInstance
        Builder view(BindBackContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Fails unless both the view and AppComponent were supplied.
         */
        BindBackComponent build();
    }
}
