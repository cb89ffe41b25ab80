/*
 * Dagger component for AddPlaceActivity, drawing on AddPlaceModule and the objects AppComponent
 * exposes. @ActivityScope bindings last as long as the built instance.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.AddPlaceModule;
import com.drametor.mucktransportapp.mvp.contract.AddPlaceContract;
import com.drametor.mucktransportapp.mvp.ui.activity.home.place.AddPlaceActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AddPlaceModule.class, dependencies = AppComponent.class)
public interface AddPlaceComponent {
    void inject(AddPlaceActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the caller as AddPlaceContract.View; a null argument is rejected.
         */
        @BindsInstance
        Builder view(AddPlaceContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if the view or AppComponent was not supplied.
         */
        AddPlaceComponent build();
    }
}
