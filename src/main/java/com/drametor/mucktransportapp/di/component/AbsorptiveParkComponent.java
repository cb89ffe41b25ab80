/*
 * Dagger component for AbsorptiveParkFragment rather than an activity, so its scope is
 * @FragmentScope. It combines AbsorptiveParkModule with the objects AppComponent exposes.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.AbsorptiveParkModule;
import com.drametor.mucktransportapp.mvp.contract.AbsorptiveParkContract;
import com.drametor.mucktransportapp.mvp.ui.fragment.abworptive.AbsorptiveParkFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = AbsorptiveParkModule.class, dependencies = AppComponent.class)
public interface AbsorptiveParkComponent {
    void inject(AbsorptiveParkFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The fragment passes itself as the view; null is rejected when this is called.
         */
        @BindsInstance
        Builder view(AbsorptiveParkContract.View view);

        /**
         * Required; build() fails without it.
         */
        Builder appComponent(AppComponent appComponent);

        AbsorptiveParkComponent build();
    }
}
