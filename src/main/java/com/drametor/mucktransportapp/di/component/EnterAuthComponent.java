/*
 * Injects EnterAuthActivity with dependencies from EnterAuthModule, the view passed to the builder
 * and AppComponent, sharing scoped objects per built component.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.EnterAuthModule;
import com.drametor.mucktransportapp.mvp.contract.EnterAuthContract;
import com.drametor.mucktransportapp.mvp.ui.activity.EnterAuthActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = EnterAuthModule.class, dependencies = AppComponent.class)
public interface EnterAuthComponent {
    void inject(EnterAuthActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(EnterAuthContract.View view);

        Builder appComponent(AppComponent appComponent);

        EnterAuthComponent build();
    }
}
