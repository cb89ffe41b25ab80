/*
 * Builds CarManageActivity's dependencies from CarManageModule, the view given to the builder and
 * the bindings AppComponent exposes, in an activity-scoped graph.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.CarManageModule;
import com.drametor.mucktransportapp.mvp.contract.CarManageContract;
import com.drametor.mucktransportapp.mvp.ui.activity.home.car.CarManageActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CarManageModule.class, dependencies = AppComponent.class)
public interface CarManageComponent {
    void inject(CarManageActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CarManageContract.View view);

        /**
         * AppComponent is a component dependency, so only the objects it declares as provision
         * methods are visible here.
         */
        Builder appComponent(AppComponent appComponent);

        CarManageComponent build();
    }
}
