/*
 * Wires GoodsAgreeActivity from GoodsAgreeModule, the GoodsAgreeContract.View passed to the
 * builder and AppComponent's exposed bindings, under ActivityScope.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.GoodsAgreeModule;
import com.drametor.mucktransportapp.mvp.contract.GoodsAgreeContract;
import com.drametor.mucktransportapp.mvp.ui.activity.GoodsAgreeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = GoodsAgreeModule.class, dependencies = AppComponent.class)
public interface GoodsAgreeComponent {
    void inject(GoodsAgreeActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(GoodsAgreeContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Requires view and appComponent first; each call returns a new component holding its own
         * scoped objects.
         */
        GoodsAgreeComponent build();
    }
}
