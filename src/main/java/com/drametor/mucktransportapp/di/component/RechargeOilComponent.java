/*
 * Assembles RechargeOilModule and AppComponent into an ActivityScope graph that injects
 * RechargeOilActivity, reusing scoped objects only within one component instance.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.RechargeOilModule;
import com.drametor.mucktransportapp.mvp.contract.RechargeOilContract;
import com.drametor.mucktransportapp.mvp.ui.activity.RechargeOilActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 使用 Dagger2, 方便管理{@link RechargeOilModule}类里面提供的实例
 * ================================================
 */

@ActivityScope
@Component(modules = RechargeOilModule.class, dependencies = AppComponent.class)
public interface RechargeOilComponent {
    void inject(RechargeOilActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the supplied RechargeOilContract.View so the module and presenter can request it
         * by type.
         */
        @BindsInstance
        Builder view(RechargeOilContract.View view);

        /**
         * Required; only bindings AppComponent exposes are visible here.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Throws if the view or AppComponent was not set.
         */
        RechargeOilComponent build();
    }
}
