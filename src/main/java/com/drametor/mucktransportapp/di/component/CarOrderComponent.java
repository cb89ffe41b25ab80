/*
 * Dagger graph for CarOrderFragment from CarOrderModule, the bound CarOrderContract.View and
 * AppComponent; FragmentScope makes scoped bindings single per built component.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.CarOrderModule;
import com.drametor.mucktransportapp.mvp.contract.CarOrderContract;
import com.drametor.mucktransportapp.mvp.ui.fragment.order.CarOrderFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = CarOrderModule.class, dependencies = AppComponent.class)
public interface CarOrderComponent {
    void inject(CarOrderFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CarOrderContract.View view);

        Builder appComponent(AppComponent appComponent);

        CarOrderComponent build();
    }
}
