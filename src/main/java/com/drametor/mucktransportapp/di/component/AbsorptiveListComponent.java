/*
 * Dagger component for AbsorptiveListActivity, drawing on AbsorptiveListModule and the objects
 * AppComponent exposes. @ActivityScope bindings live as long as the built instance.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.AbsorptiveListModule;
import com.drametor.mucktransportapp.mvp.contract.AbsorptiveListContract;
import com.drametor.mucktransportapp.mvp.ui.activity.AbsorptiveListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AbsorptiveListModule.class, dependencies = AppComponent.class)
public interface AbsorptiveListComponent {
    void inject(AbsorptiveListActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the list view for injection; Dagger rejects a null argument.
         */
        @BindsInstance
        Builder view(AbsorptiveListContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException unless the view and AppComponent were both set.
         */
        AbsorptiveListComponent build();
    }
}
