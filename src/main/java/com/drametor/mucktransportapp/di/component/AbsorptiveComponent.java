/*
 * Dagger component that serves two activities, AbsorptiveActivity and UserCarActivity, from
 * AbsorptiveModule and AppComponent. Both share one AbsorptiveContract.View binding, so each
 * activity builds its own component with itself as the view.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.AbsorptiveModule;
import com.drametor.mucktransportapp.mvp.contract.AbsorptiveContract;
import com.drametor.mucktransportapp.mvp.ui.activity.AbsorptiveActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.UserCarActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AbsorptiveModule.class, dependencies = AppComponent.class)
public interface AbsorptiveComponent {
    void inject(AbsorptiveActivity activity);

    /**
     * Same graph as above; the view bound by the builder must belong to the activity being
     * injected.
     */
    void inject(UserCarActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Only one view per built component; null is rejected.
         */
        @BindsInstance
        Builder view(AbsorptiveContract.View view);

        Builder appComponent(AppComponent appComponent);

        AbsorptiveComponent build();
    }
}
