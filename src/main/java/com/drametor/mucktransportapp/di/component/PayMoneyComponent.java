/*
 * Provides PayMoneyActivity's dependencies through a graph built from PayMoneyModule and
 * AppComponent, with ActivityScope objects shared inside one built component.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.PayMoneyModule;
import com.drametor.mucktransportapp.mvp.contract.PayMoneyContract;
import com.drametor.mucktransportapp.mvp.ui.activity.PayMoneyActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 使用 Dagger2, 方便管理{@link PayMoneyModule}类里面提供的实例
 * ================================================
 */

@ActivityScope
@Component(modules = PayMoneyModule.class, dependencies = AppComponent.class)
public interface PayMoneyComponent
{
    void inject(PayMoneyActivity activity);

    @Component.Builder
    interface Builder
    {
        /**
         * Registers the PayMoneyContract.View instance so the graph can hand it to dependents.
         */
        @BindsInstance
        Builder view(PayMoneyContract.View view);

        /**
         * Parent component exposing shared app bindings.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Throws if the view or AppComponent is missing.
         */
        PayMoneyComponent build();
    }
}
