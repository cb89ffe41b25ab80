package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.SureOrderModule;
import com.drametor.mucktransportapp.mvp.contract.SureOrderContract;
import com.drametor.mucktransportapp.mvp.ui.activity.home.order.SureOrderActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.home.order.SureOrdersActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SureOrderModule.class, dependencies = AppComponent.class)
public interface SureOrderComponent {
    void inject(SureOrderActivity activity);

    void inject(SureOrdersActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SureOrderContract.View view);

        Builder appComponent(AppComponent appComponent);

        SureOrderComponent build();
    }
}
