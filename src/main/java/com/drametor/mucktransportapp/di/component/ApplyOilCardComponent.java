/*
 * Dagger component for ApplyOilCardActivity, drawing on ApplyOilCardModule and on the objects
 * AppComponent exposes. Bindings under @ActivityScope live as long as the built instance.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.ApplyOilCardModule;
import com.drametor.mucktransportapp.mvp.contract.ApplyOilCardContract;
import com.drametor.mucktransportapp.mvp.ui.activity.me.ApplyOilCardActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ApplyOilCardModule.class, dependencies = AppComponent.class)
public interface ApplyOilCardComponent {
    void inject(ApplyOilCardActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes the caller's ApplyOilCardContract.View injectable; a null argument is rejected.
         */
        @BindsInstance
        Builder view(ApplyOilCardContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if the view or AppComponent is missing.
         */
        ApplyOilCardComponent build();
    }
}
