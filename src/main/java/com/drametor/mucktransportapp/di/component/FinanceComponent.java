/*
 * Injects FinanceActivity from FinanceModule, the FinanceContract.View handed to the builder and
 * AppComponent's bindings, with ActivityScope objects kept per component.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.FinanceModule;
import com.drametor.mucktransportapp.mvp.contract.FinanceContract;
import com.drametor.mucktransportapp.mvp.ui.activity.FinanceActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = FinanceModule.class, dependencies = AppComponent.class)
public interface FinanceComponent {
    void inject(FinanceActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The passed view becomes a binding itself, so no module has to construct
         * FinanceContract.View.
         */
        @BindsInstance
        Builder view(FinanceContract.View view);

        Builder appComponent(AppComponent appComponent);

        FinanceComponent build();
    }
}
