/*
 * Injects PersionActivity from a graph made of PersionModule plus AppComponent's exposed bindings,
 * caching ActivityScope objects per built component.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.PersionModule;
import com.drametor.mucktransportapp.mvp.contract.PersionContract;
import com.drametor.mucktransportapp.mvp.ui.activity.me.PersionActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 使用 Dagger2, 方便管理{@link PersionModule}类里面提供的实例
 * ================================================
 */

@ActivityScope
@Component(modules = PersionModule.class, dependencies = AppComponent.class)
public interface PersionComponent {
    void inject(PersionActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The supplied PersionContract.View becomes injectable throughout the graph.
         */
        @BindsInstance
        Builder view(PersionContract.View view);

        /**
         * Parent dependency supplying app-level services.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Throws if the view or AppComponent was not set.
         */
        PersionComponent build();
    }
}
