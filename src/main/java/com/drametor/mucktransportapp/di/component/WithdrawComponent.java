package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.WithdrawModule;
import com.drametor.mucktransportapp.mvp.contract.WithdrawContract;
import com.drametor.mucktransportapp.mvp.ui.activity.WithdrawActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = WithdrawModule.class, dependencies = AppComponent.class)
public interface WithdrawComponent {
    void inject(WithdrawActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(WithdrawContract.View view);

        Builder appComponent(AppComponent appComponent);

        WithdrawComponent build();
    }
}
