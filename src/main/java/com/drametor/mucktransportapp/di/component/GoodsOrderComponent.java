/*
 * A fragment-scoped graph from GoodsOrderModule, a GoodsOrderContract.View and AppComponent serves
 * both GoodsHistoryActivity and GoodsOrderFragment through separate inject methods.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.GoodsOrderModule;
import com.drametor.mucktransportapp.mvp.contract.GoodsOrderContract;
import com.drametor.mucktransportapp.mvp.ui.activity.home.order.GoodsHistoryActivity;
import com.drametor.mucktransportapp.mvp.ui.fragment.order.GoodsOrderFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = GoodsOrderModule.class, dependencies = AppComponent.class)
public interface GoodsOrderComponent {
    /**
     * One built instance carries exactly one bound view, and every binding asking for
     * GoodsOrderContract.View gets that object, whichever screen is injected.
     */
    void inject(GoodsHistoryActivity activity);

    void inject(GoodsOrderFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(GoodsOrderContract.View view);

        Builder appComponent(AppComponent appComponent);

        GoodsOrderComponent build();
    }
}
