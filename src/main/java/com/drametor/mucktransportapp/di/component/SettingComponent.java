package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.SettingModule;
import com.drametor.mucktransportapp.mvp.contract.SettingContract;
import com.drametor.mucktransportapp.mvp.ui.activity.SettingActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SettingModule.class, dependencies = AppComponent.class)
public interface SettingComponent {
    void inject(SettingActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SettingContract.View view);

        Builder appComponent(AppComponent appComponent);

        SettingComponent build();
    }
}
