/*
 * Injects six order-list fragments from one FragmentScope graph made of OrderModule and
 * AppComponent. Every target shares the single OrderContract.View supplied to the builder, and
 * scoped objects are shared among all targets injected by the same component instance.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.OrderModule;
import com.drametor.mucktransportapp.mvp.contract.OrderContract;
import com.drametor.mucktransportapp.mvp.ui.fragment.order.AllFragment;
import com.drametor.mucktransportapp.mvp.ui.fragment.order.ArriveFragment;
import com.drametor.mucktransportapp.mvp.ui.fragment.order.CancleFragment;
import com.drametor.mucktransportapp.mvp.ui.fragment.order.DeliverFragment;
import com.drametor.mucktransportapp.mvp.ui.fragment.order.OrderFragment;
import com.drametor.mucktransportapp.mvp.ui.fragment.order.TakeFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 使用 Dagger2, 方便管理{@link OrderModule}类里面提供的实例
 * ================================================
 */

@FragmentScope
@Component(modules = OrderModule.class, dependencies = AppComponent.class)
public interface OrderComponent
{
    /**
     * The overload is picked by the argument's static type, so subclasses resolve to their own
     * overload when declared.
     */
    void inject(OrderFragment fragment);

    /**
     * Shares the view binding and scoped objects of this component instance.
     */
    void inject(AllFragment fragment);

    /**
     * Same bindings as the other fragment overloads.
     */
    void inject(ArriveFragment fragment);

    /**
     * Same graph; no per-fragment bindings exist here.
     */
    void inject(CancleFragment fragment);

    /**
     * Injected from the identical OrderModule bindings.
     */
    void inject(DeliverFragment fragment);

    /**
     * Last of the six targets; all rely on the one view below.
     */
    void inject(TakeFragment fragment);

    @Component.Builder
    interface Builder
    {
        /**
         * The single view binding used for every fragment above.
         */
        @BindsInstance
        Builder view(OrderContract.View view);

        /**
         * Required parent for app-wide bindings.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Throws when view or AppComponent is unset.
         */
        OrderComponent build();
    }
}
