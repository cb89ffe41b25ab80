/*
 * Builds the Dagger graph for LoginActivity, joining LoginModule's bindings with whatever the
 * shared AppComponent exposes, under ActivityScope so scoped objects live as long as one built
 * component.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.LoginModule;
import com.drametor.mucktransportapp.mvp.contract.LoginContract;
import com.drametor.mucktransportapp.mvp.ui.activity.LoginActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 使用 Dagger2, 方便管理{@link LoginModule}类里面提供的实例
 * ================================================
 */

@ActivityScope
@Component(modules = LoginModule.class, dependencies = AppComponent.class)
public interface LoginComponent
{
    void inject(LoginActivity activity);

    @Component.Builder
    interface Builder
    {
        /**
         * The view passed here is bound into the graph itself, so LoginModule or presenters can
         * ask for LoginContract.View without providing it; a null argument is rejected unless the
         * binding is marked nullable.
         */
        @BindsInstance
        Builder view(LoginContract.View view);

        /**
         * Only bindings that AppComponent exposes through its own methods become visible here.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Fails if the view or the AppComponent was never set.
         */
        LoginComponent build();
    }
}
