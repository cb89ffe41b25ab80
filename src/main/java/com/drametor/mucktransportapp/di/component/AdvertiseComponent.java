/*
 * Dagger component for AdvertiseActivity, built from AdvertiseModule and AppComponent's exposed
 * objects, with @ActivityScope bindings held per instance.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.AdvertiseModule;
import com.drametor.mucktransportapp.mvp.contract.AdvertiseContract;
import com.drametor.mucktransportapp.mvp.ui.activity.AdvertiseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AdvertiseModule.class, dependencies = AppComponent.class)
public interface AdvertiseComponent {
    void inject(AdvertiseActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view for injection into this graph; null is refused.
         */
        @BindsInstance
        Builder view(AdvertiseContract.View view);

        /**
         * Required; without it build() throws IllegalStateException.
         */
        Builder appComponent(AppComponent appComponent);

        AdvertiseComponent build();
    }
}
