/*
 * Fragment-scoped graph injecting ComeFragment, built from ComeModule, the bound ComeContract.View
 * and the bindings AppComponent exposes.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.ComeModule;
import com.drametor.mucktransportapp.mvp.contract.ComeContract;
import com.drametor.mucktransportapp.mvp.ui.fragment.ComeFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = ComeModule.class, dependencies = AppComponent.class)
public interface ComeComponent {
    void inject(ComeFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ComeContract.View view);

        Builder appComponent(AppComponent appComponent);

        ComeComponent build();
    }
}
