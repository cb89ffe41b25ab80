/*
 * Dagger component for AbsPrakActivity, combining AbsPrakModule with the objects AppComponent
 * exposes. Bindings marked @ActivityScope are created once per built component.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.AbsPrakModule;
import com.drametor.mucktransportapp.mvp.contract.AbsPrakContract;
import com.drametor.mucktransportapp.mvp.ui.activity.AbsPrakActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AbsPrakModule.class, dependencies = AppComponent.class)
public interface AbsPrakComponent {
    void inject(AbsPrakActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view must be set before build(); Dagger refuses a null instance.
         */
        @BindsInstance
        Builder view(AbsPrakContract.View view);

        /**
         * Required; build() throws IllegalStateException if it was not set.
         */
        Builder appComponent(AppComponent appComponent);

        AbsPrakComponent build();
    }
}
