/*
 * Assembles PlaceManageModule and the shared AppComponent into an ActivityScope graph for
 * PlaceManageActivity; scoped bindings live as long as the component instance that created them.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.PlaceManageModule;
import com.drametor.mucktransportapp.mvp.contract.PlaceManageContract;
import com.drametor.mucktransportapp.mvp.ui.activity.home.place.PlaceManageActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 使用 Dagger2, 方便管理{@link PlaceManageModule}类里面提供的实例
 * ================================================
 */

@ActivityScope
@Component(modules = PlaceManageModule.class, dependencies = AppComponent.class)
public interface PlaceManageComponent
{
    void inject(PlaceManageActivity activity);

    @Component.Builder
    interface Builder
    {
        /**
         * Binds the given PlaceManageContract.View into the graph, so the module and presenter can
         * receive it by type.
         */
        @BindsInstance
        Builder view(PlaceManageContract.View view);

        /**
         * Required parent exposing app-wide bindings.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Throws when a required builder input is absent.
         */
        PlaceManageComponent build();
    }
}
