/*
 * Serves three order-related activities from one ActivityScope graph built on MyOrderModule and
 * AppComponent. Each built instance carries a single MyOrderContract.View, so whichever view is
 * set on the builder is the one injected into whichever target receives injection.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.MyOrderModule;
import com.drametor.mucktransportapp.mvp.contract.MyOrderContract;
import com.drametor.mucktransportapp.mvp.ui.activity.home.order.CarOrderManageActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.order.FactoryOrderManageActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.order.MyOrderActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 使用 Dagger2, 方便管理{@link MyOrderModule}类里面提供的实例
 * ================================================
 */

@ActivityScope
@Component(modules = MyOrderModule.class, dependencies = AppComponent.class)
public interface MyOrderComponent
{
    /**
     * Dagger chooses among the three inject overloads by the static type of the argument.
     */
    void inject(MyOrderActivity activity);

    /**
     * Uses the same bindings as the other overloads, including the one MyOrderContract.View.
     */
    void inject(CarOrderManageActivity activity);

    /**
     * Same graph again; scoped objects are shared with any other target injected by this same
     * instance.
     */
    void inject(FactoryOrderManageActivity activity);

    @Component.Builder
    interface Builder
    {
        /**
         * The only view binding for all three activities.
         */
        @BindsInstance
        Builder view(MyOrderContract.View view);

        /**
         * Required; exposes app-level bindings to MyOrderModule.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Throws if view or AppComponent is unset.
         */
        MyOrderComponent build();
    }
}
