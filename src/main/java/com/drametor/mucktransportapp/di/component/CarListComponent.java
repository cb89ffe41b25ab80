/*
 * Injects CarListActivity using CarListModule, the bound CarListContract.View and AppComponent;
 * ActivityScope ties scoped bindings to each component built through the builder.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.CarListModule;
import com.drametor.mucktransportapp.mvp.contract.CarListContract;
import com.drametor.mucktransportapp.mvp.ui.activity.CarListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CarListModule.class, dependencies = AppComponent.class)
public interface CarListComponent {
    void inject(CarListActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CarListContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Dagger's generated build fails with IllegalStateException if view or appComponent was
         * not supplied beforehand.
         */
        CarListComponent build();
    }
}
