/*
 * Creates the ActivityScope graph that injects PositionActivity, drawing on PositionModule and
 * bindings exposed by AppComponent, with scoped objects reused inside one built instance.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.PositionModule;
import com.drametor.mucktransportapp.mvp.contract.PositionContract;
import com.drametor.mucktransportapp.mvp.ui.activity.home.team.PositionActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 使用 Dagger2, 方便管理{@link PositionModule}类里面提供的实例
 * ================================================
 */

@ActivityScope
@Component(modules = PositionModule.class, dependencies = AppComponent.class)
public interface PositionComponent
{
    void inject(PositionActivity activity);

    @Component.Builder
    interface Builder
    {
        /**
         * Makes the PositionContract.View instance a binding available to all graph consumers.
         */
        @BindsInstance
        Builder view(PositionContract.View view);

        /**
         * Must be set; provides the app-level bindings this graph uses.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Fails if the view or AppComponent is missing.
         */
        PositionComponent build();
    }
}
