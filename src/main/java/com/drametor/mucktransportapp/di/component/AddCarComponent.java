/*
 * Dagger component for AddCarActivity, built from AddCarModule and the objects AppComponent
 * exposes, holding @ActivityScope bindings for its own lifetime.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.AddCarModule;
import com.drametor.mucktransportapp.mvp.contract.AddCarContract;
import com.drametor.mucktransportapp.mvp.ui.activity.home.car.AddCarActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AddCarModule.class, dependencies = AppComponent.class)
public interface AddCarComponent {
    void inject(AddCarActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes the caller's AddCarContract.View injectable; null is refused.
         */
        @BindsInstance
        Builder view(AddCarContract.View view);

        /**
         * Must be set before build(), which otherwise throws IllegalStateException.
         */
        Builder appComponent(AppComponent appComponent);

        AddCarComponent build();
    }
}
