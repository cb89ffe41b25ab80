package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.ToEmployModule;
import com.drametor.mucktransportapp.mvp.contract.ToEmployContract;
import com.drametor.mucktransportapp.mvp.ui.activity.ToEmployActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ToEmployModule.class, dependencies = AppComponent.class)
public interface ToEmployComponent {
    void inject(ToEmployActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ToEmployContract.View view);

        Builder appComponent(AppComponent appComponent);

        ToEmployComponent build();
    }
}
