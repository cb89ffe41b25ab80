/*
 * Injects CarTypeActivity with objects from CarTypeModule, the view passed to the builder and
 * AppComponent's exposed bindings, all under ActivityScope.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.CarTypeModule;
import com.drametor.mucktransportapp.mvp.contract.CarTypeContract;
import com.drametor.mucktransportapp.mvp.ui.activity.home.car.CarTypeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CarTypeModule.class, dependencies = AppComponent.class)
public interface CarTypeComponent {
    void inject(CarTypeActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CarTypeContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Call after both view and appComponent; the generated builder throws
         * IllegalStateException for a missing one.
         */
        CarTypeComponent build();
    }
}
