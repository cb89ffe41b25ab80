/*
 * Joins ParticularsModule with the app-wide AppComponent to inject ParticularsActivity, keeping
 * ActivityScope-bound objects for as long as the built component lives.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.ParticularsModule;
import com.drametor.mucktransportapp.mvp.contract.ParticularsContract;
import com.drametor.mucktransportapp.mvp.ui.activity.ParticularsActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 使用 Dagger2, 方便管理{@link ParticularsModule}类里面提供的实例
 * ================================================
 */

@ActivityScope
@Component(modules = ParticularsModule.class, dependencies = AppComponent.class)
public interface ParticularsComponent
{
    void inject(ParticularsActivity activity);

    @Component.Builder
    interface Builder
    {
        /**
         * The given ParticularsContract.View becomes a graph binding, available to the module and
         * presenter by type.
         */
        @BindsInstance
        Builder view(ParticularsContract.View view);

        /**
         * Required; its provision methods supply the app-level dependencies.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Fails if a required input was never set.
         */
        ParticularsComponent build();
    }
}
