/*
 * Dagger component for CarActivity, combining CarModule with the objects AppComponent exposes.
 * Scoped bindings last as long as the built instance.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.CarModule;
import com.drametor.mucktransportapp.mvp.contract.CarContract;
import com.drametor.mucktransportapp.mvp.ui.activity.CarActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CarModule.class, dependencies = AppComponent.class)
public interface CarComponent {
    void inject(CarActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the caller as CarContract.View; null is rejected.
         */
        @BindsInstance
        Builder view(CarContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Requires both the view and AppComponent set first.
         */
        CarComponent build();
    }
}
