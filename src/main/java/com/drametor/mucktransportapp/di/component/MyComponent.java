/*
 * Creates a FragmentScope graph for MyFragment from MyModule and the app-level AppComponent;
 * objects marked with that scope are shared only inside one built component.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.MyModule;
import com.drametor.mucktransportapp.mvp.contract.MyContract;
import com.drametor.mucktransportapp.mvp.ui.fragment.MyFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 使用 Dagger2, 方便管理{@link MyModule}类里面提供的实例
 * ================================================
 */

@FragmentScope
@Component(modules = MyModule.class, dependencies = AppComponent.class)
public interface MyComponent
{
    void inject(MyFragment fragment);

    @Component.Builder
    interface Builder
    {
        /**
         * The given view becomes a graph binding that MyModule and presenters can depend on.
         */
        @BindsInstance
        Builder view(MyContract.View view);

        /**
         * Supplies app-wide bindings exposed by AppComponent.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Fails when a required setter was skipped.
         */
        MyComponent build();
    }
}
