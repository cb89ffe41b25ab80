/*
 * One fragment-scoped graph from ConOrderModule, a ConOrderContract.View and AppComponent serves
 * both ConHistoryActivity and ConOrderFragment through separate inject methods.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.ConOrderModule;
import com.drametor.mucktransportapp.mvp.contract.ConOrderContract;
import com.drametor.mucktransportapp.mvp.ui.activity.home.order.ConHistoryActivity;
import com.drametor.mucktransportapp.mvp.ui.fragment.order.ConOrderFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = ConOrderModule.class, dependencies = AppComponent.class)
public interface ConOrderComponent {
    /**
     * A built instance carries exactly one bound view, which is what any binding requesting
     * ConOrderContract.View receives, whichever screen is injected.
     */
    void inject(ConHistoryActivity activity);

    void inject(ConOrderFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ConOrderContract.View view);

        Builder appComponent(AppComponent appComponent);

        ConOrderComponent build();
    }
}
