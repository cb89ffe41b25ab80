/*
 * Dagger component for AbsorptiveTaskFragment under @FragmentScope, combining AbsorptiveTaskModule
 * with AppComponent's exposed objects. Each fragment that builds one gets its own scoped
 * instances.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.AbsorptiveTaskModule;
import com.drametor.mucktransportapp.mvp.contract.AbsorptiveTaskContract;
import com.drametor.mucktransportapp.mvp.ui.fragment.abworptive.AbsorptiveTaskFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = AbsorptiveTaskModule.class, dependencies = AppComponent.class)
public interface AbsorptiveTaskComponent {
    void inject(AbsorptiveTaskFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the fragment's view into the graph; a null argument is rejected.
         */
        @BindsInstance
        Builder view(AbsorptiveTaskContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if the view or AppComponent is missing.
         */
        AbsorptiveTaskComponent build();
    }
}
