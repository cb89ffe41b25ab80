/*
 * One activity-scoped graph from FindGoodsInfoModule, a FindGoodsInfoContract.View and
 * AppComponent injects both FindGoodsInfoActivity and UserCarGoodsActivity; whatever is passed to
 * view is what every binding on that contract receives.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.FindGoodsInfoModule;
import com.drametor.mucktransportapp.mvp.contract.FindGoodsInfoContract;
import com.drametor.mucktransportapp.mvp.ui.activity.FindGoodsInfoActivity;
import com.drametor.mucktransportapp.mvp.ui.activity.UserCarGoodsActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = FindGoodsInfoModule.class, dependencies = AppComponent.class)
public interface FindGoodsInfoComponent {
    void inject(FindGoodsInfoActivity activity);

    /**
     * UserCarGoodsActivity shares FindGoodsInfoModule, so it receives the same kinds of objects as
     * FindGoodsInfoActivity.
     */
    void inject(UserCarGoodsActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(FindGoodsInfoContract.View view);

        Builder appComponent(AppComponent appComponent);

        FindGoodsInfoComponent build();
    }
}
