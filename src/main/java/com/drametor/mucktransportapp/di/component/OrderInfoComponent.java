/*
 * Resolves OrderInfoActivity's injected members from OrderInfoModule and AppComponent, holding
 * ActivityScope objects for the life of one built component.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.OrderInfoModule;
import com.drametor.mucktransportapp.mvp.contract.OrderInfoContract;
import com.drametor.mucktransportapp.mvp.ui.activity.home.order.OrderInfoActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 使用 Dagger2, 方便管理{@link OrderInfoModule}类里面提供的实例
 * ================================================
 */

@ActivityScope
@Component(modules = OrderInfoModule.class, dependencies = AppComponent.class)
public interface OrderInfoComponent {
    /**
     * Member-injects the activity with bindings from this graph.
     */
    void inject(OrderInfoActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given OrderInfoContract.View into the graph so dependents can request it by
         * type.
         */
        @BindsInstance
        Builder view(OrderInfoContract.View view);

        /**
         * Parent dependency; only its exposed bindings are reachable.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Throws if a required setter was skipped.
         */
        OrderInfoComponent build();
    }
}
