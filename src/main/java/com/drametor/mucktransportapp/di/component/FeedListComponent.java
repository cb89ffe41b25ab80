/*
 * Wires FeedListActivity: FeedListModule, the bound FeedListContract.View and AppComponent's
 * exposed bindings form one activity-scoped graph.
 */
package com.drametor.mucktransportapp.di.component;

import com.drametor.mucktransportapp.di.module.FeedListModule;
import com.drametor.mucktransportapp.mvp.contract.FeedListContract;
import com.drametor.mucktransportapp.mvp.ui.activity.me.FeedListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = FeedListModule.class, dependencies = AppComponent.class)
public interface FeedListComponent {
    void inject(FeedListActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(FeedListContract.View view);

        /**
         * Supplies the parent graph; only what AppComponent declares as provision methods can be
         * injected from it.
         */
        Builder appComponent(AppComponent appComponent);

        FeedListComponent build();
    }
}
