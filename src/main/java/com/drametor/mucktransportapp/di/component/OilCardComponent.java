/*
 * Injects OilCardActivity using OilCardModule plus bindings exposed by AppComponent, with
 * ActivityScope objects kept for one built component's life.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.OilCardModule;
import com.drametor.mucktransportapp.mvp.contract.OilCardContract;
import com.drametor.mucktransportapp.mvp.ui.activity.OilCardActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 使用 Dagger2, 方便管理{@link OilCardModule}类里面提供的实例
 * ================================================
 */

@ActivityScope
@Component(modules = OilCardModule.class, dependencies = AppComponent.class)
public interface OilCardComponent {
    void inject(OilCardActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the OilCardContract.View instance so the graph can inject it where requested.
         */
        @BindsInstance
        Builder view(OilCardContract.View view);

        /**
         * Parent component providing shared app bindings.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Throws when a required builder input is absent.
         */
        OilCardComponent build();
    }
}
