/*
 * Injects JsonFragment from JsonModule, the JsonContract.View passed to the builder and
 * AppComponent, with FragmentScope bindings single per built instance.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.JsonModule;
import com.drametor.mucktransportapp.mvp.contract.JsonContract;
import com.drametor.mucktransportapp.mvp.ui.fragment.JsonFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = JsonModule.class, dependencies = AppComponent.class)
public interface JsonComponent {
    void inject(JsonFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(JsonContract.View view);

        Builder appComponent(AppComponent appComponent);

        JsonComponent build();
    }
}
