/*
 * Fragment-scoped graph injecting EmployFragment, assembled from EmployModule, the bound
 * EmployContract.View and the objects AppComponent exposes.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.EmployModule;
import com.drametor.mucktransportapp.mvp.contract.EmployContract;
import com.drametor.mucktransportapp.mvp.ui.fragment.manage.EmployFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = EmployModule.class, dependencies = AppComponent.class)
public interface EmployComponent {
    void inject(EmployFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(EmployContract.View view);

        Builder appComponent(AppComponent appComponent);

        EmployComponent build();
    }
}
