package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.UsedCarModule;
import com.drametor.mucktransportapp.mvp.contract.UsedCarContract;
import com.drametor.mucktransportapp.mvp.ui.activity.UsedCarActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = UsedCarModule.class, dependencies = AppComponent.class)
public interface UsedCarComponent {
    void inject(UsedCarActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(UsedCarContract.View view);

        Builder appComponent(AppComponent appComponent);

        UsedCarComponent build();
    }
}
