/*
 * Builds the object graph for CarConditionActivity from CarConditionModule, the view given to the
 * builder and what AppComponent exposes; scoped bindings live as long as one built component.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.CarConditionModule;
import com.drametor.mucktransportapp.mvp.contract.CarConditionContract;
import com.drametor.mucktransportapp.mvp.ui.activity.home.car.CarConditionActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CarConditionModule.class, dependencies = AppComponent.class)
public interface CarConditionComponent {
    void inject(CarConditionActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CarConditionContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Call view and appComponent first; Dagger's generated build throws IllegalStateException
         * when either is missing.
         */
        CarConditionComponent build();
    }
}
