/*
 * Dagger component for AddEmployeeActivity, combining AddEmployeeModule with the objects
 * AppComponent exposes. Scoped bindings are created once per built component.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.AddEmployeeModule;
import com.drametor.mucktransportapp.mvp.contract.AddEmployeeContract;
import com.drametor.mucktransportapp.mvp.ui.activity.home.team.AddEmployeeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AddEmployeeModule.class, dependencies = AppComponent.class)
public interface AddEmployeeComponent {
    void inject(AddEmployeeActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the employee form view into the graph; Dagger rejects null.
         */
        @BindsInstance
        Builder view(AddEmployeeContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Needs both the view and AppComponent set, otherwise it throws.
         */
        AddEmployeeComponent build();
    }
}
