/*
 * Wires MainActivity's dependencies by combining MainModule with the app-wide AppComponent, and
 * keeps ActivityScope-bound objects alive for as long as the built component instance.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.MainModule;
import com.drametor.mucktransportapp.mvp.contract.MainContract;
import com.drametor.mucktransportapp.mvp.ui.activity.MainActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 使用 Dagger2, 方便管理{@link MainModule}类里面提供的实例
 * ================================================
 */

@ActivityScope
@Component(modules = MainModule.class, dependencies = AppComponent.class)
public interface MainComponent
{
    void inject(MainActivity activity);

    @Component.Builder
    interface Builder
    {
        /**
         * Binds the supplied MainContract.View directly as a graph instance; nulls are refused at
         * this call unless marked nullable.
         */
        @BindsInstance
        Builder view(MainContract.View view);

        /**
         * Required parent dependency; its exposed provision methods feed this component.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Throws if either required setter was skipped.
         */
        MainComponent build();
    }
}
