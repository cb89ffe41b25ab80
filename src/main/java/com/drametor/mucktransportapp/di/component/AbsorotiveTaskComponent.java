/*
 * Dagger component for AbsorotiveTaskActivity, drawing on AbsorotiveTaskModule and on the objects
 * AppComponent exposes. Each built instance holds its own @ActivityScope bindings.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.AbsorotiveTaskModule;
import com.drametor.mucktransportapp.mvp.contract.AbsorotiveTaskContract;
import com.drametor.mucktransportapp.mvp.ui.activity.AbsorotiveTaskActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AbsorotiveTaskModule.class, dependencies = AppComponent.class)
public interface AbsorotiveTaskComponent {
    void inject(AbsorotiveTaskActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes the caller's AbsorotiveTaskContract.View injectable inside this component; null is
         * rejected.
         */
        @BindsInstance
        Builder view(AbsorotiveTaskContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Fails if the view or AppComponent was not supplied first.
         */
        AbsorotiveTaskComponent build();
    }
}
