package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.UpdatePasswordModule;
import com.drametor.mucktransportapp.mvp.contract.UpdatePasswordContract;
import com.drametor.mucktransportapp.mvp.ui.activity.me.UpdatePasswordActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = UpdatePasswordModule.class, dependencies = AppComponent.class)
public interface UpdatePasswordComponent {
    void inject(UpdatePasswordActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(UpdatePasswordContract.View view);

        Builder appComponent(AppComponent appComponent);

        UpdatePasswordComponent build();
    }
}
