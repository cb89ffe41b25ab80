/*
 * Dagger component for BalanceActivity, combining BalanceModule with the objects AppComponent
 * exposes. Scoped bindings are created once per built component.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.BalanceModule;
import com.drametor.mucktransportapp.mvp.contract.BalanceContract;
import com.drametor.mucktransportapp.mvp.ui.activity.BalanceActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BalanceModule.class, dependencies = AppComponent.class)
public interface BalanceComponent {
    void inject(BalanceActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the caller as BalanceContract.View; null is rejected.
         */
        @BindsInstance
        Builder view(BalanceContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Requires both the view and AppComponent, otherwise it throws.
         */
        BalanceComponent build();
    }
}
