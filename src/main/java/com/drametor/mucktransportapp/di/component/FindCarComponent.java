/*
 * Fragment-scoped Dagger graph for FindCarFragment, built from FindCarModule, the bound
 * FindCarContract.View and what AppComponent exposes.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.FindCarModule;
import com.drametor.mucktransportapp.mvp.contract.FindCarContract;
import com.drametor.mucktransportapp.mvp.ui.fragment.FindCarFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = FindCarModule.class, dependencies = AppComponent.class)
public interface FindCarComponent {
    void inject(FindCarFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(FindCarContract.View view);

        Builder appComponent(AppComponent appComponent);

        FindCarComponent build();
    }
}
