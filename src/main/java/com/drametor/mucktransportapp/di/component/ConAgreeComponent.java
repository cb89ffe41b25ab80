/*
 * Builds ConAgreeActivity's dependencies from ConAgreeModule, the ConAgreeContract.View passed to
 * the builder and AppComponent, with ActivityScope limiting scoped objects to one built component.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.ConAgreeModule;
import com.drametor.mucktransportapp.mvp.contract.ConAgreeContract;
import com.drametor.mucktransportapp.mvp.ui.activity.home.order.ConAgreeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ConAgreeModule.class, dependencies = AppComponent.class)
public interface ConAgreeComponent {
    void inject(ConAgreeActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ConAgreeContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * A missing view or appComponent makes the generated build throw IllegalStateException.
         */
        ConAgreeComponent build();
    }
}
