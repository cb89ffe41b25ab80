/*
 * Dagger graph for CarDriveInfoActivity, joining CarDriveInfoModule, the view bound through the
 * builder and AppComponent; one built instance holds the activity-scoped objects.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.CarDriveInfoModule;
import com.drametor.mucktransportapp.mvp.contract.CarDriveInfoContract;
import com.drametor.mucktransportapp.mvp.ui.activity.CarDriveInfoActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CarDriveInfoModule.class, dependencies = AppComponent.class)
public interface CarDriveInfoComponent {
    void inject(CarDriveInfoActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CarDriveInfoContract.View view);

        Builder appComponent(AppComponent appComponent);

        CarDriveInfoComponent build();
    }
}
