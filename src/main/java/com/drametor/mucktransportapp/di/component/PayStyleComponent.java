/*
 * Builds the ActivityScope graph that injects PayStyleActivity, combining PayStyleModule with
 * bindings exposed by AppComponent and reusing scoped objects within one instance.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.PayStyleModule;
import com.drametor.mucktransportapp.mvp.contract.PayStyleContract;
import com.drametor.mucktransportapp.mvp.ui.activity.home.order.PayStyleActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 使用 Dagger2, 方便管理{@link PayStyleModule}类里面提供的实例
 * ================================================
 */

@ActivityScope
@Component(modules = PayStyleModule.class, dependencies = AppComponent.class)
public interface PayStyleComponent {
    void inject(PayStyleActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the PayStyleContract.View so other bindings can depend on it directly.
         */
        @BindsInstance
        Builder view(PayStyleContract.View view);

        /**
         * Required; gives access to app-wide bindings.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Throws when a required setter has not been called.
         */
        PayStyleComponent build();
    }
}
