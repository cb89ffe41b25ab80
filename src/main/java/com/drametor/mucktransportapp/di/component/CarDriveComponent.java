/*
 * Wires CarDriveActivity: CarDriveModule, the CarDriveContract.View handed to the builder and
 * AppComponent's exposed bindings form one activity-scoped graph.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.CarDriveModule;
import com.drametor.mucktransportapp.mvp.contract.CarDriveContract;
import com.drametor.mucktransportapp.mvp.ui.activity.CarDriveActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CarDriveModule.class, dependencies = AppComponent.class)
public interface CarDriveComponent {
    void inject(CarDriveActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CarDriveContract.View view);

        Builder appComponent(AppComponent appComponent);

        CarDriveComponent build();
    }
}
