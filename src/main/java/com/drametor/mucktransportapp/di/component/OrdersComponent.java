/*
 * Builds an ActivityScope graph from OrdersModule and AppComponent to inject OrdersActivity,
 * reusing scoped objects within one component instance.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.OrdersModule;
import com.drametor.mucktransportapp.mvp.contract.OrdersContract;
import com.drametor.mucktransportapp.mvp.ui.activity.home.order.OrdersActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 使用 Dagger2, 方便管理{@link OrdersModule}类里面提供的实例
 * ================================================
 */

@ActivityScope
@Component(modules = OrdersModule.class, dependencies = AppComponent.class)
public interface OrdersComponent {
    void inject(OrdersActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes the OrdersContract.View instance injectable without a module provider.
         */
        @BindsInstance
        Builder view(OrdersContract.View view);

        /**
         * Supplies bindings exposed by the application component.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Throws when the view or AppComponent is missing.
         */
        OrdersComponent build();
    }
}
