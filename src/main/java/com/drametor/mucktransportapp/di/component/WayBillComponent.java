package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.WayBillModule;
import com.drametor.mucktransportapp.mvp.contract.WayBillContract;
import com.drametor.mucktransportapp.mvp.ui.activity.WayBillActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = WayBillModule.class, dependencies = AppComponent.class)
public interface WayBillComponent {
    void inject(WayBillActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(WayBillContract.View view);

        Builder appComponent(AppComponent appComponent);

        WayBillComponent build();
    }
}
